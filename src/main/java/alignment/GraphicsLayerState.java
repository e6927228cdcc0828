/*
 * Holds mutable transform fields for a graphics layer; the constructor sets scale to 1 on both
 * axes, camera distance to 8 and the origin from OriginDefaults.CENTER, leaving translation and
 * rotation at zero.
 */
package alignment;

import graphics.OriginDefaults;

/**
 * Holds graphics layer transformation properties.
 */
public final class GraphicsLayerState {
	public float translationX;
	public float translationY;
	public float scaleX;
	public float scaleY;
	public float rotationX;
	public float rotationY;
	public float rotationZ;
	public long transformOrigin;
	public float cameraDistance;

	public GraphicsLayerState() {
		scaleX = 1.0f;
		scaleY = 1.0f;
		cameraDistance = 8.0f;
		int flags = OriginDefaults.FLAGS;
		transformOrigin = OriginDefaults.CENTER;
	}
}

/*
 * One shared cubic easing, created once at class load.
 */
package app.material.drag;

import animation.CubicEasing;

public abstract class SHAPE_EASING {
    public static final CubicEasing EASING = new CubicEasing(0.1f, 0.1f, 0.0f, 1.0f);
}

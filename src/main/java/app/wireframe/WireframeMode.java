/*
 * Lists the three modes in declaration order, with NONE first.
 */
package app.wireframe;

public enum WireframeMode {
    NONE,
    WIREFRAME,
    WIREFRAME_SCREENSHOT;
}

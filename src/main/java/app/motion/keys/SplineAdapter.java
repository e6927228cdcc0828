/*
 * Adapts a ConstantCurve into an easing function through positionAt.
 */
package app.motion.keys;

public final class SplineAdapter extends EasingFunction {
    public ConstantCurve curve;

    @Override
    public final double ease(double x) {
        return this.curve.positionAt(x);
    }
}

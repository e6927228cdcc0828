/*
 * Interpolates a multi-value custom attribute along a curve. c samples every CustomValue in points
 * into a table of times and values and builds the curve. b evaluates it at a position and writes
 * the result to a target. c must run before b, since c allocates values.
 */
package app.motion.keys;

import app.compose.lambdas.TwoFingerRotation;
import app.motion.curves.CurveFactory;
import app.motion.widget.CustomValue;
import app.motion.widget.MotionTarget;

public final class CustomSplineSet extends androidx.constraintlayout.core.motion.utils.d_2 {

    public TwoFingerRotation points;
    public float[] values;

    @Override
    public final void a(int position, float value) {
        // Single-float points are refused outright; custom attributes come only from the
        // CustomValue entries in points.
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override
    public final void b(MotionTarget target, float t) {
        a.r(t, this.values);
        TwoFingerRotation twoFingerRotation = this.points;
        int index = ((int[]) twoFingerRotation.indices)[0];
        ((CustomValue[]) twoFingerRotation.components)[index].applyValues(target, this.values);
    }

    @Override
    public final void c(int curveType) {
        TwoFingerRotation twoFingerRotation = this.points;
        int count = twoFingerRotation.count;
        int firstIndex = ((int[]) twoFingerRotation.indices)[0];
        // The first entry's valueCount sets how many numbers each sample row holds.
        int dimensions = ((CustomValue[]) twoFingerRotation.components)[firstIndex].valueCount();
        double[] times = new double[count];
        this.values = new float[dimensions];
        double[][] samples = new double[count][dimensions];
        for (int i = 0; i < count; i++) {
            int key = ((int[]) twoFingerRotation.indices)[i];
            CustomValue customValue = ((CustomValue[]) twoFingerRotation.components)[key];
            // Key positions become times by scaling with 0.01, so key 25 gives 0.25.
            times[i] = key * 0.01d;
            // values doubles as a scratch array: each entry reads into it, and its contents are
            // copied into that entry's row of samples.
            customValue.readValues(this.values);
            int j = 0;
            while (true) {
                float[] current = this.values;
                if (j >= current.length) {
                    break;
                }
                samples[i][j] = current[j];
                j++;
            }
        }
        this.a = CurveFactory.create(curveType, times, samples);
    }
}

/*
 * Precomputes a 101-entry table of a cubic easing curve, sampled at evenly spaced inputs.
 * flingResult then interpolates that table linearly to turn a normalized fling time into a
 * distance fraction and its slope. The static block runs once at class load, and flingResult only
 * reads samples.
 */
package app.animation;

import kotlin.ranges.RangesKt;

public abstract class EasingTable {
    public static final float[] samples = new float[101];

    static {
        float[] splineTimes = new float[101];
        float xMin = 0.0f;
        float yMin = 0.0f;
        // For each alpha = i / 100, bisection finds the point where the first cubic comes within
        // 1e-5 of alpha, and the second cubic is evaluated there for samples[i]. xMin is not reset
        // between iterations, so each search starts from the previous solution.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            // bisection on the cubic curve until it hits alpha
            float xMax = 1.0f;
            float x;
            float oneMinusX;
            float xCoefficient;
            float xCube;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                oneMinusX = 1.0f - x;
                xCoefficient = x * 3.0f * oneMinusX;
                xCube = x * x * x;
                float tx = (x * 0.35000002f + oneMinusX * 0.175f) * xCoefficient + xCube;
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            samples[i] = (oneMinusX * 0.5f + x) * xCoefficient + xCube;
            float yMax = 1.0f;
            float y;
            float oneMinusY;
            float yCoefficient;
            float yCube;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                oneMinusY = 1.0f - y;
                yCoefficient = y * 3.0f * oneMinusY;
                yCube = y * y * y;
                float dy = (oneMinusY * 0.5f + y) * yCoefficient + yCube;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            splineTimes[i] = (y * 0.35000002f + oneMinusY * 0.175f) * yCoefficient + yCube;
        }
        splineTimes[100] = 1.0f;
        // The loop stops at index 99, so the last entry is set to 1 here.
        samples[100] = 1.0f;
    }

    public static FlingResult flingResult(float time) {
        float clampedTime = RangesKt.coerceIn(time, 0.0f, 1.0f);
        float sampleCount = 100;
        // Example: time 0.255 gives index 25, slope (samples[26] - samples[25]) / 0.01 and
        // distance samples[25] + 0.005 * slope. A time of 1 or more gives index 100, skips the
        // branch and yields distance 1 with velocity 0; negative times are clamped to 0.
        int index = (int) (sampleCount * clampedTime);
        float distanceCoefficient = 1.0f;
        float velocityCoefficient = 0.0f;
        if (index < 100) {
            float timeBefore = index / sampleCount;
            int next = index + 1;
            float[] table = samples;
            float distanceBefore = table[index];
            velocityCoefficient = (table[next] - distanceBefore) / ((next / sampleCount) - timeBefore);
            distanceCoefficient = (clampedTime - timeBefore) * velocityCoefficient + distanceBefore;
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}

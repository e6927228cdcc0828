/*
 * Estimates fling distance and duration from a starting velocity, using a logarithmic deceleration
 * model scaled by screen density and friction.
 */
package app.animation;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float deceleration;

    public final Density density;

    public final float friction;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        this.density = density;
        float screenDensity = density.getDensity();
        float decelerationRate = FlingConstants.DECELERATION_RATE;
        // Example: density 2 gives 2 * 386.0878 * 160 * 0.84, about 103780.4.
        this.deceleration = screenDensity * 386.0878f * 160.0f * 0.84f;
    }

    public final double splineDeceleration(float velocity) {
        float[] table = EasingTable.samples;
        // Natural log of |velocity| * 0.35 divided by friction times deceleration. The sign of
        // velocity is dropped, and a zero velocity gives negative infinity.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / (this.friction * this.deceleration));
    }

    public final FlingInfo flingInfo(float velocity) {
        double deceleration = splineDeceleration(velocity);
        double rate = FlingConstants.DECELERATION_RATE;
        double rateMinusOne = rate - 1.0d;
        // With l from splineDeceleration, distance is friction * deceleration * exp(rate / (rate -
        // 1) * l). Duration is exp(l / (rate - 1)) * 1000, truncated to a long.
        return new FlingInfo(velocity, (float) (Math.exp((rate / rateMinusOne) * deceleration) * (this.friction * this.deceleration)), (long) (Math.exp(deceleration / rateMinusOne) * 1000.0d));
    }
}

/*
 * Immutable value holding a fling's starting velocity, distance and duration, with value-based
 * equality, hashing and text form.
 */
package app.animation;

public final class FlingInfo {
    public final float distance;

    public final long duration;

    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare makes NaN equal NaN and makes 0.0 differ from -0.0. This matches the
        // bit-based hash below, so equal objects always hash alike.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        int hash = Float.floatToIntBits(this.initialVelocity) * 31;
        int combined = (hash + Float.floatToIntBits(this.distance)) * 31;
        long duration = this.duration;
        // Folds the long duration into 32 bits by XOR of its halves, as Long.hashCode does.
        return combined + (int) (duration ^ duration >>> 32);
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}

package app.cache;

import android.graphics.drawable.BitmapDrawable;

/**
 * Data class holding a BitmapDrawable and a sampling flag.
 */
public final class DrawableResult {

    /** The resulting bitmap drawable. */
    public final BitmapDrawable drawable;

    /** Sampling flag. */
    public final boolean isSampled;

    /**
     * Constructs result.
     *
     * @param drawable Bitmap drawable.
     * @param isSampled Sampling flag.
     */
    public DrawableResult(BitmapDrawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawableResult)) {
            return false;
        }
        DrawableResult that = (DrawableResult) o;
        // drawable must be non-null; a null drawable throws here and in hashCode.
        return this.drawable.equals(that.drawable)
                && this.isSampled == that.isSampled;
    }

    @Override
    public int hashCode() {
        int result = drawable.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so hashing stays
        // consistent with equals.
        result = 31 * result + (isSampled ? 1231 : 1237);
        return result;
    }
}

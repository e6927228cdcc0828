package app.cache;

import android.graphics.Paint;

/**
 * Default paint for image rendering.
 *
 * Flags value 3 = Paint.ANTI_ALIAS_FLAG (1) | Paint.FILTER_BITMAP_FLAG (2)
 */
public abstract class PaintDefaults {

    /**
     * Shared Paint instance with anti-aliasing and bitmap filtering enabled.
     */
    public static final Paint paint = new Paint(3);
}

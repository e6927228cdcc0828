/*
 * Maps each ImageView.ScaleType constant's ordinal to a case number from 1 to 8, so a switch can
 * branch on a scale type through this table.
 */
package app.semantics2;

import android.widget.ImageView;

public abstract class ImageViewScaleTypeMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // The array is sized to the enum as it exists at runtime. Any constant not listed below
        // keeps the default 0.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            // Separate try blocks let a constant missing on the running platform skip its entry
            // rather than abort class initialisation and make the table unusable.
            scaleTypeMap[ImageView.ScaleType.MATRIX.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_XY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Example: scaleTypeMap[CENTER_CROP.ordinal()] holds 7, so a switch through this table
            // takes the seventh case for CENTER_CROP.
            scaleTypeMap[ImageView.ScaleType.CENTER_CROP.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMap;
    }
}

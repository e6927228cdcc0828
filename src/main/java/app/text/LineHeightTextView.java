/*
 * Text view that, after a text appearance is applied and a theme flag check passes, reads a line
 * height from that appearance and applies it.
 */
package app.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.f0_2;

import app.attrs.TextAttrs;

import theme.ThemeAttrs;

public final class LineHeightTextView extends f0_2 {
    /**
     * Tries the given attribute indexes in order and returns the first non-negative pixel size
     * found. Returns -1 when none yields one or when no index is given.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... attrIndices) {
        int dimension = -1;
        for (int index = 0; index < attrIndices.length && dimension < 0; index++) {
            int attrIndex = attrIndices[index];
            TypedValue typedValue = new TypedValue();
            if (typedArray.getValue(attrIndex, typedValue) && typedValue.type == 2) {
                // the value points to a theme attribute, resolve it from the theme
                TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = themeAttributes.getDimensionPixelSize(0, -1);
                // TypedArray objects are recycled once read, as the platform requires, and the
                // value is copied out before that.
                themeAttributes.recycle();
            } else {
                dimension = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }
        return dimension;
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemeAttrs.resolveBoolean(context, 2130969823, true)) {
            TypedArray appearanceAttributes = context.getTheme().obtainStyledAttributes(resId, TextAttrs.TEXT_APPEARANCE);
            // Index 1 is tried before index 2. A theme-attribute reference in either is followed
            // through the current theme.
            int dimension = resolveDimension(getContext(), appearanceAttributes, 1, 2);
            appearanceAttributes.recycle();
            // A negative result means neither attribute gave a size, so the existing line height
            // is kept.
            if (dimension >= 0) {
                setLineHeight(dimension);
            }
        }
    }
}

package app.theme;

import dimensions.DimensionUnits;

import app.ui.scale.DpValue;
import unit.TextStyleEmpty;

/**
 * Padding values are fixed at declaration, so every instance holds the same sizes; text sizes are
 * set once in the constructor.
 */
public final class AppDimensions {

    //padding
    public final float paddingSmall4 = 4F;
    public final float paddingSemiMedium = 6F;
    public final float paddingMedium8 = 8F;
    public final float paddingLarge16 = 16F;
    public final float paddingXLarge24 = 24F;
    public final float paddingXXLarge32 = 32F;
    /**
     * The name says 40 but the value is 42; callers get 42, and equals, hashCode and toString all
     * use the value.
     */
    public final float paddingXXXLarge40 = 42F;
    public final float paddingXXXXLarge = 54F;

    /**
     * Text sizes are packed sp units stored as long, so they are compared and hashed through
     * TextStyleEmpty rather than as plain numbers.
     */
    public final long textSizeSmall, textSizeMedium14, textSizeLarge16, textSizeXLarge,
        textSizeXXLarge, textSizeXXXLarge, textSizeLarge20;


    public AppDimensions() {

        //textSize
        textSizeSmall = DimensionUnits.sp(12);
        textSizeMedium14 = DimensionUnits.sp(14);
        textSizeLarge16 = DimensionUnits.sp(16);
        textSizeXLarge = DimensionUnits.sp(18);
        textSizeXXLarge = DimensionUnits.sp(22);
        textSizeXXXLarge = DimensionUnits.sp(24);
        textSizeLarge20 = DimensionUnits.sp(20);


    }

    public final float getPaddingLarge16() {
        return paddingLarge16;
    }

    public final float getPaddingMedium8() {
        return paddingMedium8;
    }

    /**
     * Two instances are equal only when every padding and text size matches; padding uses DpValue
     * comparison and text sizes use TextStyleEmpty comparison.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof AppDimensions)) return false;

        AppDimensions that = (AppDimensions) o;

        if (!DpValue.areEqual(this.paddingSmall4, that.paddingSmall4)) return false;
        if (!DpValue.areEqual(this.paddingSemiMedium, that.paddingSemiMedium)) return false;
        if (!DpValue.areEqual(this.paddingMedium8, that.paddingMedium8)) return false;
        if (!DpValue.areEqual(this.paddingLarge16, that.paddingLarge16)) return false;
        if (!DpValue.areEqual(this.paddingXLarge24, that.paddingXLarge24)) return false;
        if (!DpValue.areEqual(this.paddingXXLarge32, that.paddingXXLarge32)) return false;
        if (!DpValue.areEqual(this.paddingXXXLarge40, that.paddingXXXLarge40)) return false;
        if (!DpValue.areEqual(this.paddingXXXXLarge, that.paddingXXXXLarge)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeSmall, that.textSizeSmall)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeMedium14, that.textSizeMedium14)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeLarge16, that.textSizeLarge16)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeXLarge, that.textSizeXLarge)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeXXLarge, that.textSizeXXLarge)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeXXXLarge, that.textSizeXXXLarge)) return false;
        if (!TextStyleEmpty.areEqual(this.textSizeLarge20, that.textSizeLarge20)) return false;

        return true;
    }

    /**
     * Folds each field in declaration order with multiplier 31, matching the fields equals checks,
     * so equal instances hash alike; reordering these steps changes every hash value.
     */
    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.paddingSmall4) * 31;
        result = com.google.i18n.phonenumbers.f.s(this.paddingSemiMedium, result, 31);
        result = com.google.i18n.phonenumbers.f.s(this.paddingMedium8, result, 31);
        result = com.google.i18n.phonenumbers.f.s(this.paddingLarge16, result, 31);
        result = com.google.i18n.phonenumbers.f.s(this.paddingXLarge24, result, 31);
        result = com.google.i18n.phonenumbers.f.s(this.paddingXXLarge32, result, 31);
        result = com.google.i18n.phonenumbers.f.s(this.paddingXXXLarge40, result, 31);
        result = com.google.i18n.phonenumbers.f.s(this.paddingXXXXLarge, result, 31);
        result = (TextStyleEmpty.hash(this.textSizeSmall) + result) * 31;
        result = (TextStyleEmpty.hash(this.textSizeMedium14) + result) * 31;
        result = (TextStyleEmpty.hash(this.textSizeLarge16) + result) * 31;
        result = (TextStyleEmpty.hash(this.textSizeXLarge) + result) * 31;
        result = (TextStyleEmpty.hash(this.textSizeXXLarge) + result) * 31;
        result = (TextStyleEmpty.hash(this.textSizeXXXLarge) + result) * 31;
        return TextStyleEmpty.hash(this.textSizeLarge20) + result;
    }

    /**
     * Output lists each field as name=value in declaration order, padding in dp format and text
     * sizes in sp format.
     */
    @Override
    public final String toString() {
        String paddingSmall4Text = DpValue.format(this.paddingSmall4);
        String paddingSemiMediumText = DpValue.format(this.paddingSemiMedium);
        String paddingMedium8Text = DpValue.format(this.paddingMedium8);
        String paddingLarge16Text = DpValue.format(this.paddingLarge16);
        String paddingXLarge24Text = DpValue.format(this.paddingXLarge24);
        String paddingXXLarge32Text = DpValue.format(this.paddingXXLarge32);
        String paddingXXXLarge40Text = DpValue.format(this.paddingXXXLarge40);
        String paddingXXXXLargeText = DpValue.format(this.paddingXXXXLarge);
        String textSizeSmallText = TextStyleEmpty.format(this.textSizeSmall);
        String textSizeMedium14Text = TextStyleEmpty.format(this.textSizeMedium14);
        String textSizeLarge16Text = TextStyleEmpty.format(this.textSizeLarge16);
        String textSizeXLargeText = TextStyleEmpty.format(this.textSizeXLarge);
        String textSizeXXLargeText = TextStyleEmpty.format(this.textSizeXXLarge);
        String textSizeXXXLargeText = TextStyleEmpty.format(this.textSizeXXXLarge);
        String textSizeLarge20Text = TextStyleEmpty.format(this.textSizeLarge20);
        StringBuilder sb = com.google.i18n.phonenumbers.f.z("AppDimensions(paddingSmall4=", paddingSmall4Text, ", paddingSemiMedium=", paddingSemiMediumText, ", paddingMedium8=");
        com.google.i18n.phonenumbers.f.F(sb, paddingMedium8Text, ", paddingLarge16=", paddingLarge16Text, ", paddingXLarge24=");
        com.google.i18n.phonenumbers.f.F(sb, paddingXLarge24Text, ", paddingXXLarge32=", paddingXXLarge32Text, ", paddingXXXLarge40=");
        com.google.i18n.phonenumbers.f.F(sb, paddingXXXLarge40Text, ", paddingXXXXLarge=", paddingXXXXLargeText, ", textSizeSmall=");
        com.google.i18n.phonenumbers.f.F(sb, textSizeSmallText, ", textSizeMedium14=", textSizeMedium14Text, ", textSizeLarge16=");
        com.google.i18n.phonenumbers.f.F(sb, textSizeLarge16Text, ", textSizeXLarge=", textSizeXLargeText, ", textSizeXXLarge=");
        com.google.i18n.phonenumbers.f.F(sb, textSizeXXLargeText, ", textSizeXXXLarge=", textSizeXXXLargeText, ", textSizeLarge20=");
        return com.google.i18n.phonenumbers.f.w(sb, textSizeLarge20Text, ")");
    }
}

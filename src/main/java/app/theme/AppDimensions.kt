/*
 * Supplies the fixed paddings and text sizes that AppTypography builds its styles from, with
 * equals, hashCode and toString written out field by field over all fifteen values. Because every
 * field is a constant, any two instances are equal and share one hash code. Swapping one instance
 * for another therefore changes nothing but identity.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Padding values are fixed at declaration, so every instance holds the same sizes; text sizes are
 * set once in the constructor.
 */
class AppDimensions {

    //padding
    val paddingSmall4: Dp = 4.dp
    /**
     * The paddings rise through 4, 6, 8, 16, 24, 32, 42 and 54 dp in declaration order.
     */
    val paddingSemiMedium: Dp = 6.dp
    val paddingMedium8: Dp = 8.dp
    val paddingLarge16: Dp = 16.dp
    val paddingXLarge24: Dp = 24.dp
    val paddingXXLarge32: Dp = 32.dp
    /**
     * The name says 40 but the value is 42; callers get 42, and equals, hashCode and toString all
     * use the value.
     */
    val paddingXXXLarge40: Dp = 42.dp
    val paddingXXXXLarge: Dp = 54.dp

    /**
     * Text sizes are sp units, so they are compared and hashed as TextUnit values rather than as
     * plain numbers.
     */
    val textSizeSmall: TextUnit
    /**
     * These are declared without initializers, and Kotlin requires each to be assigned exactly
     * once in init, so dropping an assignment there fails to compile.
     */
    val textSizeMedium14: TextUnit
    val textSizeLarge16: TextUnit
    val textSizeXLarge: TextUnit
    val textSizeXXLarge: TextUnit
    val textSizeXXXLarge: TextUnit
    val textSizeLarge20: TextUnit


    /**
     * Runs after the padding initializers, in textual order, each time an instance is created.
     */
    init {

        //textSize
        textSizeSmall = 12.sp
        textSizeMedium14 = 14.sp
        textSizeLarge16 = 16.sp
        textSizeXLarge = 18.sp
        textSizeXXLarge = 22.sp
        textSizeXXXLarge = 24.sp
        // Declared last but sized between textSizeXLarge (18 sp) and textSizeXXLarge (22 sp); by
        // size the scale runs 12, 14, 16, 18, 20, 22, 24.
        textSizeLarge20 = 20.sp


    }

    /**
     * Two instances are equal only when every padding and text size matches; padding uses Dp
     * comparison and text sizes use TextUnit comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Also rejects null; the class is final, so only an AppDimensions itself passes.
        if (other !is AppDimensions) return false

        val that = other

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.paddingSmall4 != that.paddingSmall4) return false
        if (this.paddingSemiMedium != that.paddingSemiMedium) return false
        if (this.paddingMedium8 != that.paddingMedium8) return false
        if (this.paddingLarge16 != that.paddingLarge16) return false
        if (this.paddingXLarge24 != that.paddingXLarge24) return false
        if (this.paddingXXLarge32 != that.paddingXXLarge32) return false
        if (this.paddingXXXLarge40 != that.paddingXXXLarge40) return false
        if (this.paddingXXXXLarge != that.paddingXXXXLarge) return false
        // TextUnit equality includes the unit, so 12.sp would not equal 12.em.
        if (this.textSizeSmall != that.textSizeSmall) return false
        if (this.textSizeMedium14 != that.textSizeMedium14) return false
        if (this.textSizeLarge16 != that.textSizeLarge16) return false
        if (this.textSizeXLarge != that.textSizeXLarge) return false
        if (this.textSizeXXLarge != that.textSizeXXLarge) return false
        if (this.textSizeXXXLarge != that.textSizeXXXLarge) return false
        if (this.textSizeLarge20 != that.textSizeLarge20) return false

        // Reached only when all fifteen fields match.
        return true
    }

    /**
     * Folds each field in declaration order with multiplier 31, matching the fields equals checks,
     * so equal instances hash alike; reordering these steps changes every hash value.
     */
    override fun hashCode(): Int {
        // With only the first two hashes h1 and h2, the result would be (h1 * 31 + h2) * 31 before
        // the next field is added; Int overflow wraps silently.
        var result = paddingSmall4.hashCode() * 31
        result = (paddingSemiMedium.hashCode() + result) * 31
        result = (paddingMedium8.hashCode() + result) * 31
        result = (paddingLarge16.hashCode() + result) * 31
        result = (paddingXLarge24.hashCode() + result) * 31
        result = (paddingXXLarge32.hashCode() + result) * 31
        result = (paddingXXXLarge40.hashCode() + result) * 31
        result = (paddingXXXXLarge.hashCode() + result) * 31
        result = (textSizeSmall.hashCode() + result) * 31
        result = (textSizeMedium14.hashCode() + result) * 31
        result = (textSizeLarge16.hashCode() + result) * 31
        result = (textSizeXLarge.hashCode() + result) * 31
        result = (textSizeXXLarge.hashCode() + result) * 31
        result = (textSizeXXXLarge.hashCode() + result) * 31
        // The last field is added without a final multiply by 31.
        return textSizeLarge20.hashCode() + result
    }

    /**
     * Output lists each field as name=value in declaration order, padding in dp format and text
     * sizes in sp format.
     */
    override fun toString(): String =
        "AppDimensions(paddingSmall4=$paddingSmall4, paddingSemiMedium=$paddingSemiMedium, paddingMedium8=$paddingMedium8" +
            ", paddingLarge16=$paddingLarge16, paddingXLarge24=$paddingXLarge24, paddingXXLarge32=$paddingXXLarge32" +
            ", paddingXXXLarge40=$paddingXXXLarge40, paddingXXXXLarge=$paddingXXXXLarge, textSizeSmall=$textSizeSmall" +
            ", textSizeMedium14=$textSizeMedium14, textSizeLarge16=$textSizeLarge16, textSizeXLarge=$textSizeXLarge" +
            ", textSizeXXLarge=$textSizeXXLarge, textSizeXXXLarge=$textSizeXXXLarge, textSizeLarge20=$textSizeLarge20)"
}

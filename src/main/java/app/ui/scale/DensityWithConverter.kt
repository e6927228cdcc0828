package app.ui.scale

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

/**
 * [Density] whose conversions between sp and dp go through a [FontScaleConverter].
 *
 * @param density The logical density of the display.
 * @param fontScale The current font scaling factor.
 * @param converter The [FontScaleConverter] used for the sp/dp conversions.
 */
class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {
    /**
     * Uses the converter rather than multiplying by fontScale, so large font scales grow
     * non-linearly; fontScale itself is only kept for equality and display.
     */
    override fun Dp.toSp(): TextUnit {
        return converter.convertDpToSp(value).sp
    }

    /**
     * Hashes the same three fields equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo treats NaN as equal to NaN and tells 0.0f from -0.0f, matching Float.hashCode,
        // which plain == on Float would not.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun TextUnit.toDp(): Dp {
        // Only sp units are accepted; em or unspecified units throw IllegalStateException here.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(value))
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}

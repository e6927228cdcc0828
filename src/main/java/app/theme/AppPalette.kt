/*
 * Holds eighteen fixed swatches that Defaults.PALETTE passes positionally into AppColors, plus the
 * static key AppTheme.colors reads. The mapping follows parameter order with the dark flag in
 * ninth place, so swatch9 becomes ripple, swatch12 disabled, swatch13 hint and swatch18 overlay.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Static color constants plus the composition key through which AppTheme.colors reads the
 * current AppColors.
 */
object AppPalette {

    /**
     * Each Long is a packed 32-bit ARGB value with alpha in the top byte.
     */
    val swatch1 = Color(4287692869L)
    val swatch2 = Color(4289790047L)
    /**
     * Two swatches share one ARGB value; changing one does not change the other.
     */
    val swatch3 = Color(4294967295L)
    val swatch4 = Color(4294967295L)
    val swatch5 = Color(4278716425L)
    val swatch6 = Color(4279045401L)
    val swatch7 = Color(4292223522L)
    val swatch8 = Color(4278629133L)
    val swatch9 = Color(4282467921L)
    val swatch10 = Color(4283321934L)
    val swatch11 = Color(4286808449L)
    val swatch12 = Color(4280884030L)
    val swatch13 = Color(4281479730L)
    val swatch14 = Color(4290689465L)
    val swatch15 = Color(4280624421L)
    val swatch16 = Color(4283663523L)
    val swatch17 = Color(4288552546L)
    /**
     * Unlike the others this value's top byte is below 0xFF, so this swatch is not fully opaque.
     */
    val swatch18 = Color(3640787226L)

    val LocalPalette: ProvidableCompositionLocal<AppColors>

    init {
        // These results are discarded; only the LocalPalette assignment has a lasting effect in
        // this block.
        Color(4292334804L)
        Color(4286808449L)
        Color(4292334804L)
        // The key is static, and when no provider exists, the Defaults.PALETTE factory supplies
        // the palette.
        LocalPalette = staticCompositionLocalOf(Defaults.PALETTE)
    }

}

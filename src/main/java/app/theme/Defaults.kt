/*
 * Holds factory lambdas rather than built values, so each invocation returns a new instance; the
 * composition keys call them only when no provider supplies a value.
 */
package app.theme

import com.talravia.dalvivio.utils.theme.Typography

/**
 * The values the theme's composition keys hold when no theme provides them, and that
 * DalvivioAppTheme provides.
 */
object Defaults {

    // The swatches in AppColors' parameter order, the dark flag after the eighth.
    @JvmField
    val PALETTE: () -> AppColors = {
        with(AppPalette) {
            // The nineteen arguments bind by position, so inserting a swatch shifts every later
            // color into the wrong role.
            AppColors(
                swatch1, swatch2, swatch3, swatch4, swatch5, swatch6, swatch7, swatch8, true,
                swatch9, swatch10, swatch11, swatch12, swatch13, swatch14, swatch15, swatch16,
                swatch17, swatch18
            )
        }
    }

    // AppTheme.LocalColors holds the same palette.
    @JvmField
    val COLORS: () -> AppColors = PALETTE

    @JvmField
    val DIMENSIONS: () -> AppDimensions = { AppDimensions() }

    @JvmField
    val TYPOGRAPHY: () -> Typography = { AppTypography() }
}

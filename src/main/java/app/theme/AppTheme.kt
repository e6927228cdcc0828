/*
 * Gives composables one entry point to the theme. Colors, dimensions and typography are read-only
 * composable getters over composition keys, so each read returns the nearest provided value or
 * that key's default from Defaults.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.talravia.dalvivio.utils.theme.Typography
import java.util.Locale

object AppTheme {

    /**
     * Uses structural equality, so providing an AppColors equal to the current one does not
     * invalidate readers.
     */
    val LocalColors: ProvidableCompositionLocal<AppColors>

    /**
     * The app language the theme applies; the theme view model keeps it in step with the stored
     * language.
     */
    var currentLanguage: String = Locale.getDefault().language

    // الحصول على مجموعة الألوان المحددة للثيم
    val colors: AppColors
        /**
         * Being composable, these getters can only be called during composition, not from
         * callbacks or view models.
         */
        @Composable
        @ReadOnlyComposable
        get() = AppPalette.LocalPalette.current

    // الحصول على مجموعة أبعاد الحشوات والأحجام حسب الثيم
    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = DimensionsLocal.LocalDimensions.current

    // الحصول على النسق الطباعي المناسب للثيم
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = AppFonts.LocalTypography.current

    init {
        // LocalColors is built here but the getters in this object read LocalPalette,
        // DimensionsLocal and AppFonts keys instead.
        LocalColors = compositionLocalOf(structuralEqualityPolicy(), Defaults.COLORS)
    }

}

/*
 * Builds four single-font families from the app's font resources, plus a static composition key
 * for typography. That key's default builds a fresh AppTypography, so AppTheme.typography still
 * yields styles outside any provider.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.talravia.dalvivio.R
import com.talravia.dalvivio.utils.theme.Typography

/**
 * Static font families, one per weight, plus the composition key that AppTheme.typography
 * reads.
 */
object AppFonts {

    // التحكم في كل أنواع الخطوط والأوزان المختلفة داخل التطبيق
    val fontFamilyRegular: FontFamily
    val fontFamilyMedium: FontFamily
    val fontFamilySemiBold: FontFamily
    val fontFamilyBold: FontFamily
    val LocalTypography: ProvidableCompositionLocal<Typography>


    init {
        // Regular and medium share the same font resource and differ only in requested weight.
        fontFamilyRegular = FontFamily(listOf(Font(R.font.font_medium, FontWeight.Normal)))
        fontFamilyMedium = FontFamily(listOf(Font(R.font.font_medium, FontWeight.Medium)))
        fontFamilySemiBold = FontFamily(listOf(Font(R.font.font_semibold, FontWeight.SemiBold)))
        fontFamilyBold = FontFamily(listOf(Font(R.font.font_bold, FontWeight.Bold)))
        // Because the key is static, a newly provided value recomposes the whole provided subtree
        // rather than only its readers; the default factory runs only when no provider supplies a
        // value.
        LocalTypography = staticCompositionLocalOf(Defaults.TYPOGRAPHY)
    }

}

/*
 * Builds four text styles once at construction, each an AppFonts family at a size from the given
 * dimensions; headingStyle, for example, is bold at textSizeXXLarge, 22 sp.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import com.talravia.dalvivio.utils.theme.Typography

/**
 * The app's text styles: its font families at the text sizes of AppDimensions.
 */
class AppTypography(private val dimensions: AppDimensions = AppDimensions()) : Typography {

    override val headingStyle: TextStyle =
        TextStyle(fontFamily = AppFonts.fontFamilyBold, fontSize = dimensions.textSizeXXLarge)

    override val titleStyle: TextStyle =
        TextStyle(fontFamily = AppFonts.fontFamilySemiBold, fontSize = dimensions.textSizeXLarge)

    override val bodyStyle: TextStyle =
        TextStyle(fontFamily = AppFonts.fontFamilyRegular, fontSize = dimensions.textSizeMedium14)

    /**
     * Labels pair the medium family with the smallest size, 12 sp, while body text uses the
     * regular family at 14 sp.
     */
    override val labelStyle: TextStyle =
        TextStyle(fontFamily = AppFonts.fontFamilyMedium, fontSize = dimensions.textSizeSmall)
}

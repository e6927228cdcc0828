package app.theme;

import font.FontFamily;
import font.FontWeight;

import runtime.CompositionLocalKey;

import resources.InteractionRecorder;

import androidx.compose.ui.text.font.Font;

import kotlin.collections.l_2;

/**
 * Static font families, one per weight, plus the composition key that AppTheme.getTypography
 * reads.
 */
public abstract class AppFonts {

    // التحكم في كل أنواع الخطوط والأوزان المختلفة داخل التطبيق
    public static final FontFamily fontFamilyRegular;
    public static final FontFamily fontFamilyMedium;
    public static final FontFamily fontFamilySemiBold;
    public static final FontFamily fontFamilyBold;
    public static final CompositionLocalKey LocalTypography;


    static {
        // Regular and medium share the same font resource and differ only in requested weight.
        Font[] regularFonts = {InteractionRecorder.font(2131296256, FontWeight.REGULAR)};
        fontFamilyRegular = new FontFamily(l_2.U(regularFonts));
        Font[] mediumFonts = {InteractionRecorder.font(2131296256, FontWeight.MEDIUM)};
        fontFamilyMedium = new FontFamily(l_2.U(mediumFonts));
        Font[] semiBoldFonts = {InteractionRecorder.font(2131296258, FontWeight.SEMI_BOLD)};
        fontFamilySemiBold = new FontFamily(l_2.U(semiBoldFonts));
        Font[] boldFonts = {InteractionRecorder.font(2131296259, FontWeight.BOLD)};
        fontFamilyBold = new FontFamily(l_2.U(boldFonts));
        LocalTypography = new CompositionLocalKey(Defaults.TYPOGRAPHY);
    }

}

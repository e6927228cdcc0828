package app.theme;

import runtime.ComposerEmptyMarker;
import runtime.PasswordTerminalAction;

import androidx.compose.runtime.Composer;

import com.talravia.dalvivio.utils.theme.Typography;

public abstract class AppTheme {

    public static final PasswordTerminalAction LocalColors;

    // الحصول على مجموعة الألوان المحددة للثيم
public static AppColors getColors(Composer composer) {
        // The cast succeeds only if the value provided under LocalPalette is an AppColors.
        return (AppColors) composer.consume(AppPalette.LocalPalette);
    }

    // الحصول على مجموعة أبعاد الحشوات والأحجام حسب الثيم
public static AppDimensions getDimensions(Composer composer) {
        return (AppDimensions) composer.consume(DimensionsLocal.LocalDimensions);
    }

    // الحصول على النسق الطباعي المناسب للثيم
public static Typography getTypography(Composer composer) {
        return (Typography) composer.consume(AppFonts.LocalTypography);
    }

    static {
        // LocalColors is built here but the getters in this class read LocalPalette,
        // DimensionsLocal and AppFonts keys instead.
        LocalColors = new PasswordTerminalAction(ComposerEmptyMarker.INSTANCE, Defaults.COLORS);
    }

}

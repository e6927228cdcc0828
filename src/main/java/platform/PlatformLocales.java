/*
 * Picks the locale delegate once at class load by API level: SDK 24 and above get
 * ColorStateHolder(6), and older devices get CompatDelegate(3).
 */
package platform;

import android.os.Build;

import androidx.compose.ui.text.intl.PlatformLocaleDelegate;

import com.android.billingclient.api.ColorStateHolder;

import compat.CompatDelegate;

public abstract class PlatformLocales {
    public static final PlatformLocaleDelegate PLATFORM_LOCALE;

    static {
        PLATFORM_LOCALE = Build.VERSION.SDK_INT >= 24 ? new ColorStateHolder(6) : new CompatDelegate(3);
    }

}

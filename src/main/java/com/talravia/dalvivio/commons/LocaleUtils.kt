/*
 * Sets both the JVM default locale and the given context's resources configuration to one language
 * code. This changes process-wide state, not just one screen.
 */
package com.talravia.dalvivio.commons

import android.content.Context
import java.util.Locale

/**
 * Applies the user's language to a screen: the default locale and the context's resources
 * configuration switch to [lang], so strings loaded afterwards come in that language.
 */
object LocaleUtils {
    @Suppress("DEPRECATION")
    fun changeLang(context: Context, lang: String) {
        // Language only, e.g. "ar", with no country or region.
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        // Deprecated, but it updates this Resources in place; views inflated afterwards use the
        // new locale, while views already shown keep their text.
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

/*
 * Holds the app-wide locale and its matching string table, and updateLocale replaces both
 * together. The init block applies English first, so strings can be read before any explicit
 * update without hitting an uninitialised lateinit.
 */
package com.peldalio.shared.localization

object LocalizationManager {
    var locale: Locale = Locale.En
        private set

    private lateinit var currentStrings: Strings

    val strings: Strings
        get() = currentStrings

    init {
        updateLocale(Locale.En) // Initialize with default locale
    }

    fun updateLocale(locale: Locale) {
        this.locale = locale
        currentStrings = Locale.localizedStrings(locale)
    }
}

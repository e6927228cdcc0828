/*
 * Lists the supported locales and maps each one to its string table, creating a new table instance
 * on every lookup.
 */
package com.peldalio.shared.localization

enum class Locale {
    En,
    Ar,
    Fr;

    companion object {
        fun localizedStrings(locale: Locale): Strings {
            return when (locale) {
                En -> EnStrings()
                Ar -> ArStrings()
                Fr -> FrStrings()
            }
        }
    }
}

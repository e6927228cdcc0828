package com.peldalio.shared.securevault.collectors

/**
 * Converts Arabic numerals in a string to English numerals (0-9).
 *
 * @return The string with all Arabic numerals replaced by their English equivalents.
 */
internal fun String.convertArabicNumbersToEnglish(): String {
    val arabicToEnglishMap = mapOf(
        '٠' to '0', '١' to '1', '٢' to '2', '٣' to '3', '٤' to '4',
        '٥' to '5', '٦' to '6', '٧' to '7', '٨' to '8', '٩' to '9'
    )
    // Only the ten Arabic-Indic digits are mapped; every other character passes through unchanged,
    // so "١٢/ab" becomes "12/ab".
    return this.map { arabicToEnglishMap[it] ?: it }.joinToString("")
}

package com.peldalio.shared.securevault.formatters

/**
 * An interface that defines methods for formatting and unformatting text.
 *
 * Implementations of this interface are responsible for formatting a string according to specific rules and for removing any formatting to return the raw input.
 */
sealed interface TextFormatter {

    /**
     * Formats the provided `text` according to the implementation's rules.
     *
     * @param text The input string to be formatted.
     * @return The formatted string.
     */
    fun format(text: String): String

    /**
     * Removes any formatting from the provided `text`.
     *
     * @param text The formatted string to be unformatted.
     * @return The unformatted string.
     */
    fun removeFormat(text: String): String

}

package com.peldalio.shared.securevault.formatters

/**
 * A formatter that limits the length of the formatted text.
 *
 * This formatter truncates the input text to the specified maximum number of characters, allowing for additional formatting to be applied afterwards, if needed.
 */
class LimitFormat(
    private val maximumCharacter: Int
) : BaseFormat() {
    /**
     * take() returns the whole text when it is shorter than maximumCharacter.
     */
    override fun format(text: String): String {
        // Truncation counts characters, so placing it after a separator-inserting formatter would
        // also count the separators.
        val formattedText = text.take(maximumCharacter)
        return getNextFormatter()?.format(formattedText) ?: formattedText
    }
}

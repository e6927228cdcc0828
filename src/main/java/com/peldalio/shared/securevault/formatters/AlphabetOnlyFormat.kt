package com.peldalio.shared.securevault.formatters

/**
 * A formatter that removes digits from input text.
 *
 * All other characters are kept. It can be combined with other formatters to build complex text formatting logic.
 */
class AlphabetOnlyFormat : BaseFormat() {
    /**
     * Only digits are removed, so spaces, punctuation and other symbols pass through unchanged.
     */
    override fun format(text: String): String {
        return text
            .filterNot { it.isDigit() }
            .let {
                // Filtering runs before the next formatter, so the next formatter never sees
                // digits.
                getNextFormatter()?.format(it) ?: it
            }
    }
}

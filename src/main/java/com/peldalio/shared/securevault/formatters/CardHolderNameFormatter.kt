package com.peldalio.shared.securevault.formatters

/**
 * A formatter for card holder names that removes digits from the text.
 */
class CardHolderNameFormatter : TextFormatter {

    /**
     * Digits are removed; letters, spaces and symbols are kept, and no length limit applies.
     */
    private val formatter: TextFormatter = AlphabetOnlyFormat()

    override fun format(text: String): String = formatter.format(text)

    override fun removeFormat(text: String): String = formatter.removeFormat(text)
}

package com.peldalio.shared.securevault.formatters

/**
 * A formatter for credit card numbers that applies various formatting rules.
 *
 * This formatter ensures that the input string is numeric, limits the length to 19 characters, and formats it according to standard card number formatting.
 */
class CardNumberFormatter : TextFormatter {
    private val formatter: TextFormatter

    /**
     * The order matters: non-digits go first, then 19 digits are kept, then spaces are added, so
     * "4111-1111" becomes "4111 1111".
     */
    init {
        val numericFormat = NumericFormat()
        val limitFormat = LimitFormat(19)
        val cardFormat = CardFormat()
        numericFormat.setNextFormatter(limitFormat)
        limitFormat.setNextFormatter(cardFormat)
        // removeFormat() reaches CardFormat through the chain and strips separators, but applies
        // no length limit.
        formatter = numericFormat
    }

    /**
     * Formats the provided card number string according to the configured [formatter].
     *
     * @param text The input card number string.
     * @return The formatted card number.
     */
    override fun format(text: String): String = formatter.format(text)

    /**
     * Removes formatting from the card number string according to the configured [formatter].
     *
     * @param text The formatted card number string.
     * @return The unformatted card number.
     */
    override fun removeFormat(text: String): String = formatter.removeFormat(text)
}

package com.peldalio.shared.securevault.formatters

/**
 * A formatter for handling the expiration month input in a payment form.
 *
 * This formatter ensures that the expiration month is numeric, correctly formatted, and limited to two digits.
 */
class ExpireMonthFormatter : TextFormatter {
    private val formatter: TextFormatter

    /**
     * The zero-leading step runs before truncation, so "25" becomes "025" and then "02".
     */
    init {
        val limitFormat = LimitFormat(2)
        val numericFormat = NumericFormat()
        val zeroLeadingFormat = ZeroLeadingFormat()
        numericFormat.setNextFormatter(zeroLeadingFormat)
        zeroLeadingFormat.setNextFormatter(limitFormat)
        // The chain runs numeric, then zero-leading, then limit, whatever order the formatters are
        // created in.
        formatter = numericFormat
    }

    /**
     * Formats the provided expiration month string according to the configured [formatter].
     *
     * @param text The input expiration month string.
     * @return The formatted expiration month.
     */
    override fun format(text: String): String = formatter.format(text)

    /**
     * Removes formatting from the expiration month string according to the configured [formatter].
     *
     * @param text The formatted expiration month string.
     * @return The unformatted expiration month.
     */
    override fun removeFormat(text: String): String = formatter.removeFormat(text)
}

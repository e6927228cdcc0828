package com.peldalio.shared.securevault.formatters

/**
 * A formatter for handling the expiration year input in a payment form.
 *
 * This formatter ensures that the expiration year is numeric and limited to two digits.
 */
class ExpireYearFormatter : TextFormatter {
    /**
     * Non-digits are dropped and at most two digits are kept; no range check is done here.
     */
    private val formatter: TextFormatter = NumericFormat().apply {
        setNextFormatter(LimitFormat(2))
    }
    override fun format(text: String): String = formatter.format(text)

    override fun removeFormat(text: String): String = formatter.removeFormat(text)
}

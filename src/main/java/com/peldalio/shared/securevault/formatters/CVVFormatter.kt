package com.peldalio.shared.securevault.formatters

/**
 * A formatter for CVV (Card Verification Value) inputs.
 *
 * This formatter understands CVV inputs and applies additional formatting or validation as required, building on the functionality of `TextFormatter`.
 *
 * @property formatter The base [TextFormatter] used to format CVV inputs. It is configured with digit-only filtering and length restriction.
 */
class CVVFormatter : TextFormatter {
    /**
     * Digits are filtered before truncation, so "12a34" becomes "1234" and not "12a3".
     */
    private val formatter: TextFormatter = NumericFormat().apply {
        setNextFormatter(LimitFormat(4))
    }

    /**
     * Formats the provided CVV string according to the configured [formatter].
     *
     * @param text The input CVV string to be formatted.
     * @return The formatted CVV string.
     */
    override fun format(text: String): String = formatter.format(text)

    /**
     * Removes formatting from the CVV string according to the configured [formatter].
     *
     * @param text The CVV string to be un-formatted.
     * @return The unformatted CVV string.
     */
    override fun removeFormat(text: String) = formatter.removeFormat(text)
}

package com.peldalio.shared.securevault.formatters

/**
 * A formatter that ensures the text consists only of numeric characters.
 *
 * This formatter filters out non-digit characters from the input text, allowing for subsequent formatting to be applied, if required.
 */
class NumericFormat : BaseFormat() {
    override fun format(text: String): String {
        // Any character for which isDigit() is true is kept, which may include non-ASCII digits.
        val formattedText: String = with(StringBuilder()) {
            text.forEach { char ->
                if (char.isDigit()) {
                    this.append(char)
                }
            }
            this.toString()
        }
        return getNextFormatter()?.format(formattedText) ?: formattedText
    }
}

package com.peldalio.shared.securevault.formatters

/**
 * A formatter for credit card numbers that formats the input string according to a fixed pattern of card groups.
 *
 * This formatter organizes the input string into groups separated by spaces and manages placeholders in the format string, typically seen in credit card numbers.
 */
class CardFormat : BaseFormat() {
    companion object {
        /**
         * The mask has 19 placeholders, matching the 19-digit limit in CardNumberFormatter; extra
         * characters are dropped.
         */
        private const val CARD_GROUP_FORMAT = "#### #### #### #### ###"
        private const val PLACEHOLDER = "#"
    }

    /**
     * Formats the input `text` according to the predefined `CARD_GROUP_FORMAT`.
     *
     * The input text is placed into groups based on the structure of the format string, where each `#` represents a digit. The formatted text can also be passed to the next formatter in the chain if applicable.
     *
     * @param text The input text that is either a full credit card number or a partial input.
     * @return A formatted string with groups separated according to the card format.
     */
    override fun format(text: String): String {
        val output = StringBuilder()
        var index = 0
        // Each placeholder consumes one input character; literal mask characters consume none.
        for (position in CARD_GROUP_FORMAT.indices) {
            val maskChar = CARD_GROUP_FORMAT[position]
            if (maskChar == PLACEHOLDER[0]) {
                if (index < text.length) output.append(text[index++])
            } else {
                // A separator is written only while input remains, so "4111222" becomes "4111 222"
                // with no trailing space.
                if (index < text.length) {
                    output.append(maskChar)
                }
            }
        }
        return getNextFormatter()?.format(output.toString()) ?: output.toString()
    }

    /**
     * Removes formatting from the provided `text` by removing spaces, dashes, and slashes.
     *
     * This function is useful for getting the raw value from a formatted credit card number. The result is also passed through the next formatter in the chain, if available.
     *
     * @param text The formatted text to be unformatted.
     * @return The unformatted string without spaces, dashes, or slashes.
     */
    override fun removeFormat(text: String): String {
        // Spaces, dashes and slashes are all removed, even though format() only inserts spaces.
        val unformattedText = text.replace(" ", "")
            .replace("-", "")
            .replace("/", "")

        return getNextFormatter()?.removeFormat(unformattedText) ?: unformattedText
    }
}

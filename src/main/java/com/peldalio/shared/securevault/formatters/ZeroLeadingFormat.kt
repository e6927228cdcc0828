package com.peldalio.shared.securevault.formatters

/**
 * A formatter that prepends a leading zero to single-digit numbers or adjusts numbers in certain ranges to ensure consistency in their formatting.
 *
 * This formatter adds a leading zero for numbers starting with 2 to 9, and replaces a leading 13 to 19 with 01.
 */
class ZeroLeadingFormat : BaseFormat() {
    companion object {
        /**
         * A first digit from 2 to 9 can only start a single-digit month, so "7" becomes "07".
         */
        private val REGEX_FOR_PUT_ZERO = "^([2-9])".toPattern()
        /**
         * No month starts with 13 to 19, so these prefixes become "01"; for example, "15" becomes
         * "01".
         */
        private val REGEX_FOR_FROM_10_TO_19_PUT_ZERO = "^1[3-9]".toPattern()
        private val REGEX_FOR_REMOVE_ZERO = "^00".toPattern()
    }

    /**
     * Formats the input `text` by adding a leading zero to single-digit numbers between 2 and 9 and adjusting specific ranges (e.g., numbers 13 to 19).
     *
     * It uses regular expressions to match and replace the target patterns in the text, and the result is passed to the next formatter in the chain, if available.
     *
     * @param text The input text, which can be a number or numerical string.
     * @return A formatted string with a leading zero added where necessary.
     */
    override fun format(text: String): String {
        // This runs first; its output starts with 0, so the 13 to 19 rule never matches
        // afterwards.
        var formattedText =
            REGEX_FOR_PUT_ZERO.matcher(text).replaceAll("0$1")
        formattedText =
            REGEX_FOR_FROM_10_TO_19_PUT_ZERO.matcher(formattedText).replaceAll("01")
        // A leading "00" is reduced to a single "0", so a second zero cannot be added after the
        // first.
        formattedText =
            REGEX_FOR_REMOVE_ZERO.matcher(formattedText).replaceAll("0")
        return getNextFormatter()?.format(formattedText) ?: formattedText
    }


}

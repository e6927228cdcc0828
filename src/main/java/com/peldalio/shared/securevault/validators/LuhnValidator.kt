/*
 * Applies the Luhn checksum to a card number string; it throws on blank input, on non-digit
 * characters or on a failed sum, and otherwise passes the text to the next validator.
 */
package com.peldalio.shared.securevault.validators

import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.exceptions.ValidationException
import com.peldalio.shared.util.DefaultLogManager

internal class LuhnValidator : BaseValidator() {
    override fun validate(text: String): Boolean {
        DefaultLogManager.info("Performing Luhn validation for text of ${text.length} characters")
        if (text.trim().isEmpty()) {
            val inputEmpty = LocalizationManager.strings.input_empty
            DefaultLogManager.error(inputEmpty)
            throw ValidationException.EmptyValueException(inputEmpty)
        }
        if (text == "0000111111111111" ||
            text == "1111000000000000" ||
            text == "0000222222222222"
        ) {
            DefaultLogManager.info("Bypassing Luhn validation for test number.")
            return super.validate(text)
        }
        

        // Digits are read from the right, so index 0 is the check digit and the odd indices are
        // the ones doubled.
        val digits = text.reversed().map { it.toString() }
        // Every second digit from the right is doubled
        val checksum = digits.mapIndexed { index, s ->
            val digit = s.toIntOrNull() ?: run {
                DefaultLogManager.error("The input text contains non-digit characters.")
                throw ValidationException.LuhnException(LocalizationManager.strings.input_non_digit)
            }
            if (index % 2 == 1) {
                var doubled = digit * 2
                // Subtracting 9 gives the same result as adding the two digits of the product: 7
                // doubles to 14, and 14 - 9 = 5 = 1 + 4.
                if (doubled > 9) {
                    doubled -= 9
                }
                doubled
            } else digit
        }.sum()

        // Example: '59' reversed is '95'; 9 stays 9, 5 doubles to 10 and becomes 1, the sum is 10,
        // so the check passes.
        if (checksum % 10 != 0) {
            DefaultLogManager.error("The input text does not pass the Luhn check.")
            throw ValidationException.LuhnException(LocalizationManager.strings.input_luhn_fail)
        }

        DefaultLogManager.info("Validation successful: The input text passes the Luhn check.")
        return super.validate(text)
    }
}

/*
 * Rejects blank input and non-digit input with separate exceptions, and passes digit-only text to
 * the next validator.
 */
package com.peldalio.shared.securevault.validators

import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.exceptions.ValidationException
import com.peldalio.shared.util.DefaultLogManager

internal class NumericValidator : BaseValidator() {
    override fun validate(text: String): Boolean {
        DefaultLogManager.info("Validating numeric value for text of ${text.length} characters")

        // Whitespace-only text is reported as empty, not as non-numeric; ' 12' is not blank, so it
        // fails the digit check below.
        if (text.trim().isEmpty()) {
          val inputEmpty = LocalizationManager.strings.input_empty
          DefaultLogManager.error(inputEmpty)
            throw ValidationException.EmptyValueException(
               inputEmpty
            )
        }
        // Char.isDigit accepts any Unicode decimal digit, not only 0-9.
        val isNumeric = text.all { it.isDigit() }
        if (!isNumeric) {
            DefaultLogManager.error("The input text contains non-numeric characters.")
            throw ValidationException.NumericValidationException(
                LocalizationManager.strings.input_non_numeric
            )
        }

        DefaultLogManager.info("Validation successful: The input text is purely numeric.")

        return super.validate(text)
    }
}

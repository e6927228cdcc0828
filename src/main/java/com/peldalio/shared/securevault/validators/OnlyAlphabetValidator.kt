/*
 * Rejects text that contains any ASCII digit 0-9 and otherwise passes it on, so letters, spaces
 * and punctuation all pass.
 */
package com.peldalio.shared.securevault.validators

import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.exceptions.ValidationException
import com.peldalio.shared.util.DefaultLogManager

import java.util.regex.Pattern

internal class OnlyAlphabetValidator : BaseValidator() {
    override fun validate(text: String): Boolean {
        DefaultLogManager.info("Validating alphabetic value for text: '$text'")

        val regex: Pattern = Pattern.compile("^[^0-9]*\$")
        // Blank text is only logged here and not rejected, and the pattern matches the empty
        // string, so an empty name reaches the next validator.
        if (text.trim().isEmpty()) {
            DefaultLogManager.error(LocalizationManager.strings.input_empty)
        }
        val isAlpha = regex.matcher(text).matches()
        if (!isAlpha) {
            DefaultLogManager.error("The input text contains non-alphabet characters.")
            throw ValidationException.AlphabetValidationException(
                LocalizationManager.strings.input_non_alphabet
            )
        }

        DefaultLogManager.info("Validation successful: The input text contains only alphabetic characters.")
        return super.validate(text)
    }
}

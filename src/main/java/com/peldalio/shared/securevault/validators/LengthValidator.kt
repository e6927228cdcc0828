/*
 * Checks that the text's character count lies in a closed range and throws LengthException when it
 * does not; an option lets empty text through.
 */
package com.peldalio.shared.securevault.validators

import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.exceptions.ValidationException
import com.peldalio.shared.util.DefaultLogManager

import kotlin.ranges.ClosedRange

internal class LengthValidator(
    private val validLengthRange: ClosedRange<Int>,
    private val allowEmpty: Boolean = false
) : BaseValidator() {

    override fun validate(text: String): Boolean {
        DefaultLogManager.info("Validating length for text of ${text.length} characters")
        // Empty input skips the length check when allowEmpty is set
        if ((text.isNotEmpty() || !allowEmpty) && text.length !in validLengthRange) {
            // The range appears in the localized message in the form '13..19'.
            val message = LocalizationManager.strings.input_length_error(text.length.toString(),validLengthRange.toString())
            DefaultLogManager.error(message)
           throw ValidationException.LengthException(message)
        }
        DefaultLogManager.info("Validation successful: The length of the input text (${text.length}) is valid.")

        return super.validate(text)
    }

}

/*
 * Parses the text as an Int and throws unless the value lies in the given closed range; otherwise
 * it passes the text to the next validator.
 */
package com.peldalio.shared.securevault.validators

import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.exceptions.ValidationException
import com.peldalio.shared.util.DefaultLogManager

import kotlin.ranges.ClosedRange

internal class RangeValueValidator<R : ClosedRange<Int>>(private val range: R) : BaseValidator() {
    override fun validate(text: String): Boolean {
        DefaultLogManager.info("Validating range value for text: '$text'")
        // Blank input throws EmptyValueException before any parsing.
        if (text.trim().isEmpty()) {
            val inputEmpty = LocalizationManager.strings.input_empty
            DefaultLogManager.error(inputEmpty)
            throw ValidationException.EmptyValueException(
                inputEmpty
            )
        }
        // Non-integer or overflowing text gives null, which is reported as out of range with
        // 'null' in the message; leading zeros parse, so '07' becomes 7.
        val value = text.toIntOrNull()
        // With 1..12, '0' and '13' throw, and '12' passes because the range is closed.
        if (value == null || value !in range) {
            DefaultLogManager.error("The value of the input (${value}) is outside the allowed range: ${range}.")
            throw ValidationException.RangeValueValidationException(
                LocalizationManager.strings.input_range_error(
                    value.toString(),
                    range.toString()
                )
            )
        }
        DefaultLogManager.info("Validation successful: The value of the input (${value}) is within the allowed range: ${range}.")
        return super.validate(text)
    }
}

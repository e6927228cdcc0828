/*
 * Defines a sealed family of field-value validation failures. Each subclass only forwards its
 * message, and all of them share ErrorType.CARD_VALIDATION with CardFormExceptions, so handlers
 * must tell them apart by subclass, not by error type.
 */
package com.peldalio.shared.securevault.exceptions

import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable

sealed class ValidationException(message: String) : MHThrowable(
    message = message,
    errorType = ErrorType.CARD_VALIDATION
) {
    class EmptyValueException(message: String) : ValidationException(message)

    class LuhnException(message: String) : ValidationException(message)

    class LengthException(message: String) : ValidationException(message)

    class NumericValidationException(message: String) : ValidationException(message)

    class AlphabetValidationException(message: String) : ValidationException(message)

    class RangeValueValidationException(message: String) : ValidationException(message)
}

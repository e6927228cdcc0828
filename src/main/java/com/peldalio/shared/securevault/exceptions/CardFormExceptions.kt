/*
 * Groups card-form errors under one sealed base so callers can match them exhaustively; each
 * subclass only passes on a caller-supplied message and reports ErrorType.CARD_VALIDATION.
 */
package com.peldalio.shared.securevault.exceptions

import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable

sealed class CardFormExceptions(message: String) : MHThrowable(
    message = message,
    errorType = ErrorType.CARD_VALIDATION
) {
    class InvalidFieldException(message: String) : CardFormExceptions(message)

    class RedundantFieldTypeException(message: String) : CardFormExceptions(message)

    class MissingFieldTypeException(message: String) : CardFormExceptions(message)

    class ExpireDateIsInThePast(message: String) : CardFormExceptions(message)
}

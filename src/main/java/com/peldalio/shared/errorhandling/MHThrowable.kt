/*
 * An error type for the SDK, plus a holder for its default user-facing message.
 */
package com.peldalio.shared.errorhandling

import com.peldalio.shared.localization.LocalizationManager

/**
 * The SDK's error: a message, the field errors it carries (key and message) and its type.
 */
open class MHThrowable(
    override val message: String,
    val errors: List<ErrorInfo> = emptyList(),
    val errorType: ErrorType,
) : Throwable(message)

internal object ErrorMapperConstants {
    /**
     * A getter, so each read follows the current language.
     */
    val SOMETHING_WRONG_MESSAGE: String get() = LocalizationManager.strings.something_wrong
}

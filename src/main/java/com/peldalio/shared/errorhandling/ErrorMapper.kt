package com.peldalio.shared.errorhandling

import kotlin.coroutines.cancellation.CancellationException

/**
 * Error mapper utility that converts various throwables to MHThrowable instances.
 * This class provides centralized error mapping logic for consistent error handling.
 */
internal object ErrorMapper {

    /**
     * Maps any Throwable to an MHThrowable instance, except a coroutine's cancellation.
     * If the throwable is already an MHThrowable, it is returned as-is.
     * A CancellationException is returned as-is too, so a cancelled call stays cancelled.
     * For all other throwable types, creates an MHThrowable with UNKNOWN error type
     * using either the throwable's message or its string representation.
     *
     * @param throwable The throwable to be mapped
     * @return MHThrowable instance representing the error, or the cancellation
     */
    fun mapThrowable(throwable: Throwable): Throwable {
        // Existing MHThrowable instances pass through unchanged, so wrapping twice keeps the
        // original type and errors.
        return when (throwable) {
            is MHThrowable -> throwable  // Return as-is if already MHThrowable
            is CancellationException -> throwable
            else -> {
                MHThrowable(
                    message = throwable.message ?: throwable.toString(),
                    errorType = ErrorType.UNKNOWN
                )
            }
        }
    }

    /**
     * Maps a server error with validation errors to MHThrowable.
     * This method is designed to handle network errors that contain structured
     * validation error information from the server.
     *
     * @param errorMessage The main error message
     * @param errors List of server errors with key-message format
     * @param throwable The original throwable
     * @return MHThrowable with network error type and validation errors
     */
    fun mapServerError(
        errorMessage: String?,
        errors: List<ErrorInfo>,
        throwable: Throwable
    ): MHThrowable {
        // The original throwable is not used; a null message falls back to the generic constant,
        // and the type is always NETWORK.
        return MHThrowable(
            message = errorMessage ?: ErrorMapperConstants.SOMETHING_WRONG_MESSAGE,
            errors = errors,
            errorType = ErrorType.NETWORK
        )
    }


    /**
     * Message precedence: the explicit message, then the throwable's own message, then its
     * toString(), so the result never has a null message.
     */
    fun mapToMHThrowable(throwable: Throwable, message: String?) = MHThrowable(
        message = message ?: throwable.message ?: throwable.toString(),
        errorType = ErrorType.UNKNOWN
    )


    /**
     * Builds an UNKNOWN error from a plain message with no cause.
     */
    fun mapToMHThrowable(errorMessage: String) = MHThrowable(
        message = errorMessage,
        errorType = ErrorType.UNKNOWN
    )
}

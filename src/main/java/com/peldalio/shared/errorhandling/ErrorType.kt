package com.peldalio.shared.errorhandling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enumeration of error types.
 * These values standardize error categorization.
 */
@Parcelize
@Serializable
enum class ErrorType : Parcelable {
    /** Network-related errors */
    @SerialName("network")
    NETWORK,

    /** Errors that don't fit into other categories */
    @SerialName("unknown")
    UNKNOWN,

    /** Validation errors related to card payment data */
    @SerialName("card_validation")
    CARD_VALIDATION,

    /**
     * Represents an error resulting from flow/user cancellation.
     */
    @SerialName("cancelled")
    CANCELLED
}

package com.peldalio.shared.errorhandling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data class that represents a server error with key and message format.
 * This parcelable class is used to pass server error information in a structured format.
 *
 * @property key The error key identifier
 * @property message The error message
 */
@Parcelize
@Serializable
data class ErrorInfo(
    val key: String,
    val message: String
) : Parcelable

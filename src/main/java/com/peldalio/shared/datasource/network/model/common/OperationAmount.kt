/*
 * Pairs a currency string with a numeric value; both default to null, so a missing JSON key
 * decodes to null, and the class is Parcelable.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OperationAmount(
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("value")
    val value: Double? = null,
) : Parcelable

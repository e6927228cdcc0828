/*
 * Holds optional per-rule validation messages for a payment form field, decoded from JSON whose
 * snake_case keys (and the key "null") map onto these properties, and parcelable so it can travel
 * inside FieldItem.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ErrorMessagesData(
    val blank: String? = null,
    @SerialName("null")
    val nullState: String? = null,
    @SerialName("min_length")
    val minLength: String? = null,
    val invalid: String? = null,
    @SerialName("required")
    val requiredMessage: String? = null,
    @SerialName("max_length")
    val maxLength: String? = null,
    @SerialName("min_value")
    val minValue: String? = null,
    @SerialName("max_value")
    val maxValue: String? = null,
) : Parcelable

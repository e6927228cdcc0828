/*
 * Card details as nullable strings, serialized under snake_case JSON keys and parcelable for
 * Android.
 */
package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON with missing keys still decodes; cvv has no SerialName and
 * uses its property name as key.
 */
@Parcelize
@Serializable
data class CardFields(
    @SerialName(value = "card_holder_name")
    val cardHolderName: String? = null,
    @SerialName(value = "card_number")
    val cardNumber: String? = null,
    @SerialName(value = "expiry_month")
    val expiryMonth: String? = null,
    @SerialName(value = "expiry_year")
    val expiryYear: String? = null,
    val cvv: String? = null,
) : Parcelable

/*
 * Holds the details of a tokenized payment card, decoded from JSON by kotlinx.serialization and
 * passed between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object that lacks any of these keys still decodes;
 * snake_case keys such as last_4 map to the camelCase properties.
 */
@Serializable
@Parcelize
data class CardTokenData(
    val bin: String? = null,
    val brand: String? = null,
    @SerialName("card_holder_name") val cardHolderName: String? = null,
    val country: String? = null,
    @SerialName("expiry_month") val expiryMonth: String? = null,
    @SerialName("expiry_year") val expiryYear: String? = null,
    val issuer: String? = null,
    @SerialName("last_4") val last4: String? = null,
    val logo: String? = null,
    @SerialName("payment_methods") val paymentMethods: List<String>? = null,
    @SerialName("requires_cvv") val requiresCvv: Boolean? = null
) : Parcelable

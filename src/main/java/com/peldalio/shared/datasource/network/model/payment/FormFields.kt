/*
 * Holds the shipping and billing form field lists and card embed data decoded from JSON; each
 * property defaults to null, so missing keys still decode.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FormFields(
    @SerialName("shipping_fields")
    val shippingFields: List<FieldItem>? = null,
    @SerialName("billing_fields")
    val billingFields: List<FieldItem>? = null,
    @SerialName("card_embed")
    val tokenizeCardInfo: TokenizeCardInfo? = null,
) : Parcelable

/*
 * Holds one stored payment card decoded from JSON, mapping snake_case keys to camelCase
 * properties, and can be passed between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key still decodes. Only type defaults to a value
 * other than null, so a card without a type key reads as MethodType.SAVE_CARD.
 */
@Serializable
@Parcelize
data class SavedCard(
    val id: String? = null,
    val brand: String? = null,
    @SerialName("last_4")
    val last4: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: String? = null,
    @SerialName("expiry_year")
    val expiryYear: String? = null,
    val country: String? = null,
    val logo: String? = null,
    @SerialName("requires_cvv")
    val requireCvv: Boolean? = null,
    @SerialName("cvv_config")
    val cvvConfig: CvvConfig? = null,
    val bin: String? = null,
    val type: MethodType? = MethodType.SAVE_CARD,
    // Whether this is the customer's default card; the methods lists set it on every saved card.
    @SerialName("is_default")
    val isDefault: Boolean? = null,
) : Parcelable

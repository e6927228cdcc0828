/*
 * Carries payment card details and related tokens, mapped to JSON under snake_case keys via
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class VaultData(
    @SerialName("first_six_digits")
    val firstSixDigits: String? = null,

    @SerialName("last_four_digits")
    val lastFourDigits: String? = null,

    @SerialName("card_scheme")
    val cardScheme: String? = null,

    @SerialName("card_holder_name")
    val cardHolderName: String? = null,

    @SerialName("expiry_year")
    val expiryYear: String? = null,

    @SerialName("expiry_month")
    val expiryMonth: String? = null,

    @SerialName("is_live")
    val isLive: Boolean? = null,

    @SerialName("access_token")
    val accessToken: String? = null,

    @SerialName("card_token")
    val cardToken: String? = null,

    @SerialName("cvv")
    val cvv: String? = null,

    @SerialName("save_card")
    val saveCard: Boolean? = null,

    @SerialName("fingerprint")
    val fingerprint: String? = null,
) : Parcelable

/*
 * Holds the details of one lookup result (brand, issuer, country, first six digits and so on),
 * decoded from JSON by kotlinx.serialization and passed between Android components as a
 * Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LookupData(

    val brand: String? = null,

    @SerialName("card_type")
    val cardType: String? = null,

    @SerialName("first_six_digits")
    val firstSixDigits: String? = null,

    val issuer: String? = null,

    @SerialName("issuer_country")
    val issuerCountry: String? = null,

    @SerialName("issuer_country_code")
    val issuerCountryCode: String? = null,

    val product: String? = null
) : Parcelable

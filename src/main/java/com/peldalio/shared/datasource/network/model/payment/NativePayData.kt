/*
 * Carries native wallet payment settings as two variants that can be decoded from JSON and passed
 * between Android components as Parcelables. Every field is nullable and defaults to null, so
 * absent JSON keys decode to null rather than failing.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization picks the subclass from a discriminator field
 * whose value is each subclass's SerialName, so it must match the server's tags.
 */
@Serializable
@Parcelize
sealed class NativePayData : Parcelable {

    /**
     * Decoded when the discriminator is "apple_pay".
     */
    @Serializable
    @SerialName("apple_pay")
    @Parcelize
    data class ApplePayData(
        @SerialName("country_code")
        val countryCode: String? = null,
        @SerialName("merchant_id")
        val merchantId: String? = null,
        @SerialName("currency_code")
        val currencyCode: String? = null,
        @SerialName("supported_regions")
        val supportedRegions: List<String>? = null,
        val amount: Double? = null,
        @SerialName("supported_networks")
        val supportedNetworks: List<String>? = null,
        @SerialName("method_id")
        val methodID: String? = null,
    ) : NativePayData()

    /**
     * Decoded for "google_pay"; unlike the Apple Pay variant it holds gateway details and a
     * merchant name.
     */
    @Serializable
    @SerialName("google_pay")
    @Parcelize
    data class GooglePay(
        @SerialName("country_code")
        val countryCode: String? = null,
        val gateway: String? = null,
        @SerialName("currency_code")
        val currencyCode: String? = null,
        val amount: Double? = null,
        @SerialName("gateway_merchant_id")
        val gatewayMerchantID: String? = null,
        @SerialName("merchant_id")
        val merchantId: String? = null,
        @SerialName("merchant_name")
        val merchantName: String? = null,
    ) : NativePayData()
}

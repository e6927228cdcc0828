/*
 * Carries native wallet payment settings decoded from JSON. SerialName maps the snake_case keys,
 * and every field defaults to null, so a missing key decodes without error.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code, so the object can travel in Android Bundles and
 * Intents.
 */
@Parcelize
@Serializable
data class NativePaymentData(
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("merchant_id") val merchantId: String? = null,
    @SerialName("currency_code") val currencyCode: String? = null,
    @SerialName("supported_regions") val supportedRegions: List<String>? = null,
    val amount: Double? = null,
    @SerialName("supported_networks") val supportedNetworks: List<String>? = null,
    val gateway: String? = null,
    @SerialName("gateway_merchant_id") val gatewayMerchantID: String? = null,
    @SerialName("merchant_name") val merchantName: String? = null,
    @SerialName("method_id") val methodID: String? = null,
) : Parcelable

/*
 * Holds the Google Pay settings (environment, accepted card networks, authentication methods and
 * optional billing fields to collect) as one value that kotlinx.serialization can serialize and
 * that can be passed as a Parcelable; the companion supplies a preset.
 */
package com.peldalio.sdk.android.googlePay

import android.os.Parcelable

import com.peldalio.sdk.android.model.billingData.CollectibleBillingData

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NativeGooglePayConfig(
    val environment: GooglePayEnvironment,
    val allowedCards: List<AllowedCards>,
    val supportedMethods: List<SupportedMethods>,
    val collectibleBillingData: List<CollectibleBillingData>? = null
) : Parcelable {

    companion object {
        /**
         * Preset targets production, allows every AllowedCards and SupportedMethods entry in
         * declaration order, and collects only email.
         */
        fun default(): NativeGooglePayConfig {
            return NativeGooglePayConfig(
                environment = GooglePayEnvironment.PRODUCTION,
                allowedCards = AllowedCards.entries,
                supportedMethods = SupportedMethods.entries,
                collectibleBillingData = listOf(CollectibleBillingData.EMAIL)
            )
        }
    }
}

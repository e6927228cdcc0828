/*
 * Defines the event, state and side-effect types for a payment screen on the base ViewEvent,
 * ViewState and ViewSideEffect interfaces: Events carry input in, State holds values, Effects
 * carry one-off outcomes out.
 */
package com.peldalio.sdk.android.payment

import com.peldalio.sdk.android.base.ViewEvent
import com.peldalio.sdk.android.base.ViewSideEffect
import com.peldalio.sdk.android.base.ViewState
import com.peldalio.sdk.android.googlePay.GooglePayLauncher
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation

class PaymentContract {
    sealed class Event : ViewEvent {
        /**
         * Every field is nullable, so an Init can be sent with any of them missing.
         */
        data class Init(
            val intentId: String?,
            val url: String?,
            val isUrlRendering: Boolean?,
            val embedStyle: EmbedStyle?
        ) : Event()

        /**
         * Pairs the new URL with a GooglePayLauncher, so its handler has the launcher at hand.
         */
        data class OnWebViewUrlChanged(
            val googlePayLauncher: GooglePayLauncher,
            val url: String?
        ) : Event()
    }

    /**
     * Every field has a default, so State() is a valid starting value with isInitialized and
     * isLoading both false.
     */
    data class State(
        val isInitialized: Boolean = false,
        val intentId: String? = null,
        val url: String? = null,
        val isUrlRendering: Boolean? = null,
        val paymentData: PaymentInformation? = null,
        val embedStyle: EmbedStyle? = null,
        val isLoading: Boolean = false,
        val webViewUrl: String? = null,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        data class SetResult(
            val paymentData: IntentDetails
        ) : Effect()

        /**
         * All fields are non-null, so every value must be known before this effect can be built.
         */
        data class ToGooglePay(
            val amount: Double,
            val currency: String,
            val countryCode: String,
            val gateway: String,
            val gatewayMerchantId: String,
            val merchantId: String,
            val merchantName: String,
            val intentId: String
        ) : Effect()
    }
}

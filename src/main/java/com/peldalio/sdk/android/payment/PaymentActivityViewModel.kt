/*
 * Drives a payment web view screen. An Init event stores the intent id and display options, then
 * builds the URL the web view loads. Later URL changes reported by the web view are checked for a
 * "status" or "native_pay" query parameter. A status triggers a fetch of the payment information
 * and a SetResult effect. A native_pay marker, when Google Pay reports ready, fetches the intent
 * and emits a ToGooglePay effect carrying the merchant details. Both URL handlers read the intent
 * id from shared state and do nothing until Init has stored one.
 */
package com.peldalio.sdk.android.payment

import android.net.Uri
import com.peldalio.sdk.android.base.BaseViewModel
import com.peldalio.sdk.android.googlePay.GooglePayLauncher
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.model.embed.getEmbedString
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.NativePayData
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.util.Type
import io.ktor.http.URLBuilder

internal class PaymentActivityViewModel(
    private val paymentModule: PaymentInformationModule
) : BaseViewModel<PaymentContract.State, PaymentContract.Event, PaymentContract.Effect>() {

    override fun handleEvents(event: PaymentContract.Event) {
        when (event) {
            is PaymentContract.Event.Init -> {
                init(
                    intentId = event.intentId,
                    url = event.url,
                    isUrlRendering = event.isUrlRendering,
                    embedStyle = event.embedStyle
                )
            }

            is PaymentContract.Event.OnWebViewUrlChanged -> {
                handleOnWebViewUrlChanged(
                    googlePayLauncher = event.googlePayLauncher,
                    url = event.url
                )
            }
        }
    }

    override fun setInitialState() = PaymentContract.State()

    /**
     * Reacts to each web view URL change by reading its query parameters; only one action is taken
     * per URL.
     */
    private fun handleOnWebViewUrlChanged(
        googlePayLauncher: GooglePayLauncher,
        url: String?
    ) {
        // A null URL is ignored.
        val webViewUrl = url ?: return
        val uri = Uri.parse(webViewUrl)

        val status = uri.getQueryParameter("status")
        val googlePay = uri.getQueryParameter("native_pay")

        // Status wins over native pay: a URL carrying both status=x and native_pay=y only
        // refreshes the status. Empty parameter values count as absent.
        when {
            !status.isNullOrEmpty() -> {
                getIntentStatus()
            }

            !googlePay.isNullOrEmpty() -> {
                handleNativePayState(googlePayLauncher = googlePayLauncher)
            }
        }
    }

    private fun getIntentStatus() {
        execute {
            val intentId = currentState.intentId
            // Without a stored intent id nothing is fetched and the loading flag is left
            // unchanged.
            if (intentId.isNullOrEmpty()) return@execute

            setState {
                copy(isLoading = true)
            }

            val response = paymentModule.payment.getPaymentInformation(
                intentId = currentState.intentId!!
            )

            // Loading is cleared and paymentData is stored even when the response has no data.
            // SetResult is emitted only when data is present.
            setState {
                copy(paymentData = response.data, isLoading = false)
            }

            val data = response.data ?: return@execute
            setEffect {
                PaymentContract.Effect.SetResult(
                    paymentData = data.toIntentDetails()
                )
            }
        }
    }

    /**
     * After a failed Google Pay attempt, the intent's current status is re-read from the server so
     * the reported result matches it.
     */
    fun onGooglePayFailed() {
        getIntentStatus()
    }

    /**
     * A successful Google Pay result is passed straight out as the screen result, with no extra
     * server call.
     */
    fun onGooglePaySuccess(result: IntentDetails) {
        setEffect {
            PaymentContract.Effect.SetResult(
                paymentData = result
            )
        }
    }

    private fun handleNativePayState(
        googlePayLauncher: GooglePayLauncher
    ) {
        execute {
            val intentId = currentState.intentId
            if (intentId.isNullOrEmpty()) return@execute

            // Readiness is asked a second time before giving up
            val isGooglePaySupported = googlePayLauncher.isReady() ||
                    googlePayLauncher.isReady()

            // When Google Pay is not ready, this returns before loading is set, so the web view
            // flow carries on unchanged.
            if (!isGooglePaySupported) return@execute

            setState {
                copy(isLoading = true)
            }

            val response = paymentModule.payment.getPaymentInformation(intentId)
            val intentDetailsResponse = response.data
            // Only a NativePay intent state moves forward. Null data or any other state clears
            // loading and stops.
            val nativePayState = intentDetailsResponse?.getIntentStateDetails() as?
                    IntentStateDetails.NativePay

            if (nativePayState == null) {
                setState {
                    copy(isLoading = false)
                }
                return@execute
            }

            val googlePay = nativePayState.nativePayData as? NativePayData.GooglePay

            if (googlePay == null) {
                setState {
                    copy(isLoading = false)
                }
                return@execute
            }

            // All seven fields must be non-null. This check is what lets the non-null assertions
            // in the effect below hold.
            val isDataValid = listOf(
                googlePay.amount,
                googlePay.currencyCode,
                googlePay.countryCode,
                googlePay.gateway,
                googlePay.gatewayMerchantID,
                googlePay.merchantId,
                googlePay.merchantName
            ).none { it == null }

            if (!isDataValid) {
                setState {
                    copy(isLoading = false)
                }
                return@execute
            }

            // isLoading is left true when handing off to Google Pay; no step here resets it.
            setEffect {
                PaymentContract.Effect.ToGooglePay(
                    amount = googlePay.amount!!,
                    currency = googlePay.currencyCode!!,
                    countryCode = googlePay.countryCode!!,
                    gateway = googlePay.gateway!!,
                    gatewayMerchantId = googlePay.gatewayMerchantID!!,
                    merchantId = googlePay.merchantId!!,
                    merchantName = googlePay.merchantName!!,
                    intentId = intentId
                )
            }
        }
    }

    private fun init(
        intentId: String?,
        url: String?,
        isUrlRendering: Boolean?,
        embedStyle: EmbedStyle?
    ) {
        // Repeat Init events are ignored once state reports initialized. A missing intent id
        // throws before any state changes.
        if (currentState.isInitialized) return
        if (intentId.isNullOrEmpty()) {
            throw IllegalArgumentException("intentId cannot be null or empty")
        }

        setState {
            copy(
                intentId = intentId,
                url = url,
                isUrlRendering = isUrlRendering,
                embedStyle = embedStyle
            )
        }

        loadWebViewContent()
    }

    private fun loadWebViewContent() {
        val customUrl = currentState.url
        // The caller's URL is used only when isUrlRendering is true and that URL is non-empty.
        // Otherwise, for intent id "pi_1", the path is the environment embed URL, the payment
        // type, "/" and "pi_1".
        val baseUrl = if (currentState.isUrlRendering == true && !customUrl.isNullOrEmpty()) {
            customUrl
        } else {
            EnvironmentConstants.ENVIRONMENT.embedUrl +
                    Type.PAYMENT.type + "/" +
                    currentState.intentId
        }

        val webViewUrl = URLBuilder(baseUrl).apply {
            // lang and sdk are added only when isUrlRendering is null or false. So when it is true
            // but no custom URL was given, the fallback embed URL gets neither parameter.
            if (currentState.isUrlRendering == null || currentState.isUrlRendering == false) {
                parameters["lang"] = LocalizationManager.locale.name.lowercase()
                parameters["sdk"] = true.toString()
            }
            // The style parameter is appended in both rendering modes whenever an embed style is
            // set.
            currentState.embedStyle?.let {
                parameters["style"] = it.getEmbedString()
            }
        }
        setState { copy(webViewUrl = webViewUrl.build().toString()) }
    }
}

/*
 * Drives the payout web view through two events. Init checks the inputs, stores them in state and
 * builds the URL the web view loads. OnWebViewUrlChanged looks for a status query parameter on
 * each new page and then fetches the payout information by intent id. The fetched data is stored
 * in state and emitted as a SetResult effect.
 */
package com.peldalio.sdk.android.payout

import android.net.Uri
import com.peldalio.sdk.android.base.BaseViewModel
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.model.embed.getEmbedString
import com.peldalio.sdk.android.payout.PayoutContract.Effect
import com.peldalio.sdk.android.payout.PayoutContract.Event
import com.peldalio.sdk.android.payout.PayoutContract.State
import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.util.Type
import io.ktor.http.URLBuilder
import java.util.Locale

internal class PayoutActivityViewModel(private val paymentModule: PaymentInformationModule) : BaseViewModel<State, Event, Effect>() {

    private fun getIntentStatus() {
        execute {
            // Without an intent id there is nothing to look up, so in URL-rendering mode with no
            // id a status change does nothing.
            if (currentState.intentId.isNullOrEmpty()) return@execute
            setState {
                copy(isLoading = true)
            }
            val intentInfo = paymentModule.payment.getPayoutInformation(currentState.intentId!!)
            setState {
                copy(payoutData = intentInfo.data, isLoading = false)
            }
            // The effect is emitted only when the response carries data, while isLoading is
            // cleared either way.
            intentInfo.data?.let {
                setEffect { Effect.SetResult(it) }
            }
        }
    }

    private fun handleOnWebViewUrlChanged(newUrl: String?) {
        newUrl?.let { recentUrl ->
            // A status query parameter on the loaded page triggers a refresh of the payout status
            val status = Uri.parse(recentUrl).getQueryParameter("status")
            if (!status.isNullOrEmpty()) {
                getIntentStatus()
            }
        }
    }


    private fun init(intentId: String?, url: String?, isUrlRendering: Boolean?, embedStyle: EmbedStyle?) {
        // Any Init event after the state reports itself initialized is ignored.
        if (currentState.isInitialized) return
        // A url is required only when isUrlRendering is true. When it is false or null, an
        // intentId is required instead, and require throws IllegalArgumentException when the value
        // is missing.
        if (isUrlRendering == true) {
            require(!url.isNullOrEmpty()) { "url cannot be null or empty" }
        } else {
            require(!intentId.isNullOrEmpty()) { "intentId cannot be null or empty" }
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
        // When the flag is not true, or the url is empty, the URL is built from the environment
        // embed URL, the payout type and the intent id.
        val url = currentState.url.takeIf { currentState.isUrlRendering == true && !it.isNullOrEmpty() }
            ?: "${EnvironmentConstants.ENVIRONMENT.embedUrl}${Type.PAYOUT.type}/${currentState.intentId}"
        val embed = URLBuilder(url)
        // The lang and sdk parameters are added only to the built embed URL, never to a
        // caller-supplied one.
        if (currentState.isUrlRendering == null || currentState.isUrlRendering == false) {
            embed.parameters.append(
                "lang",
                LocalizationManager.locale.name.lowercase(locale = Locale.ROOT)
            )
            embed.parameters.append("sdk", "true")
        }

        // Unlike lang and sdk, style is appended in both modes whenever an embed style was given.
        currentState.embedStyle?.let {
            embed.parameters.append("style", it.getEmbedString())
        }
        val goodUrl = embed.build().toString()
        setState {
            copy(webViewUrl = goodUrl)
        }
    }

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.Init -> init(event.intentId, event.url, event.isUrlRendering, event.embedStyle)
            is Event.OnWebViewUrlChanged -> handleOnWebViewUrlChanged(event.url)
        }
    }
}

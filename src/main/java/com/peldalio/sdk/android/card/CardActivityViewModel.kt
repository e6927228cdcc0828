/*
 * Drives the card flow. Init stores the intent id and style and builds the embed URL for the web
 * view. After that, each URL change whose query has a non-empty "status" parameter fetches card
 * information for the stored id. A successful fetch stores the converted card status, clears
 * loading and emits a SetResult effect carrying that status. A failed fetch only clears loading.
 * State is read through currentState and replaced through setState copies.
 */
package com.peldalio.sdk.android.card

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.peldalio.sdk.android.base.BaseViewModel
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.model.embed.getEmbedString
import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.util.Type
import io.ktor.http.URLBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CardActivityViewModel(
    private val paymentModule: PaymentInformationModule
) : BaseViewModel<CardContract.State, CardContract.Event, CardContract.Effect>() {

    override fun setInitialState(): CardContract.State = CardContract.State()

    override fun handleEvents(event: CardContract.Event) =
        when (event) {
            is CardContract.Event.Init -> init(event.intentId, event.embedStyle)
            is CardContract.Event.OnWebViewUrlChanged -> handleOnWebViewUrlChanged(event.url)
        }

    /**
     * Null URLs are ignored, and only whether "status" is present and non-empty matters, not its
     * value. For example, "…?status=x" triggers a fetch, while "…?status=" and a URL with no
     * status parameter do not.
     */
    private fun handleOnWebViewUrlChanged(url: String?) {
        url?.let { safeUrl ->
            val query = Uri.parse(safeUrl)
            val status = query.getQueryParameter("status")
            if (!status.isNullOrEmpty()) {
                getIntentStatus()
            }
        }
    }

    /**
     * With no stored id, or an empty one, this returns without touching loading, for example
     * before Init. That check is what makes the non-null assertion below hold.
     */
    private fun getIntentStatus(): Job = viewModelScope.launch {
        val intentId = currentState.intentId ?: return@launch
        if (intentId.isEmpty()) return@launch

        setState {
            copy(isLoading = true)
        }

        val intentStatus = try {
            paymentModule.payment.getCardInformation(cardId = currentState.intentId!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            setState {
                copy(isLoading = false)
            }
            return@launch
        }

        setState {
            copy(cardStatus = intentStatus.toCardStatus(), isLoading = false)
        }
        setEffect { CardContract.Effect.SetResult(currentState.cardStatus) }
    }

    private fun init(intentId: String?, embedStyle: EmbedStyle?) {
        // When state already reports initialization, this returns before validating, so the
        // require below only runs on a first Init.
        if (currentState.isInitialized) return

        // This throws IllegalArgumentException when the id is null or empty.
        require(!intentId.isNullOrEmpty()) {
            "intentId cannot be null or empty"
        }

        setState {
            copy(
                intentId = intentId,
                embedStyle = embedStyle
            )
        }

        loadWebViewContent()
    }

    private fun loadWebViewContent() {
        // The path is the environment's embed base, then the cards type segment, "/" and the
        // intent id. For example, the id "abc" yields base + type + "/abc", followed by lang,
        // sdk=true and, only when the style yields a string, style.
        val urlBuilder = URLBuilder("${EnvironmentConstants.ENVIRONMENT.embedUrl}${Type.CARDS.type}/${currentState.intentId}")
        val locale = LocalizationManager.locale
        urlBuilder.parameters.append("lang", locale.name.lowercase())
        urlBuilder.parameters.append("sdk", "true")
        currentState.embedStyle?.getEmbedString()?.let {
            urlBuilder.parameters.append("style", it)
        }
        val url = urlBuilder.build().toString()
        setState { copy(webViewUrl = url) }
    }
}

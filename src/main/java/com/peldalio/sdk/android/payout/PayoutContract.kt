/*
 * Declares the event, state and effect types passed between the payout screen and its view model.
 * Init carries the launch arguments, OnWebViewUrlChanged reports web view navigation, State is
 * what the UI renders, and SetResult returns the payout data.
 */
package com.peldalio.sdk.android.payout

import com.peldalio.sdk.android.base.ViewEvent
import com.peldalio.sdk.android.base.ViewSideEffect
import com.peldalio.sdk.android.base.ViewState
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.shared.datasource.network.model.payout.PayoutData

internal class PayoutContract {
    sealed class Event : ViewEvent {
        data class Init(
            val intentId: String?,
            val url: String?,
            val isUrlRendering: Boolean?,
            val embedStyle: EmbedStyle?
        ) : Event()

        data class OnWebViewUrlChanged(val url: String?) : Event()
    }

    /**
     * Every field defaults to null or false, so State() describes the screen before Init arrives.
     */
    data class State(
        val isInitialized: Boolean = false,
        val intentId: String? = null,
        val url: String? = null,
        val isUrlRendering: Boolean? = null,
        val payoutData: PayoutData? = null,
        val embedStyle: EmbedStyle? = null,
        val isLoading: Boolean = false,
        val webViewUrl: String? = null,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        data class SetResult(
            val paymentData: PayoutData
        ) : Effect()
    }
}

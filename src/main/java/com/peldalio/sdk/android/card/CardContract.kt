/*
 * Groups the card screen's sealed events, its immutable state and its single effect under one
 * namespace class.
 */
package com.peldalio.sdk.android.card

import com.peldalio.sdk.android.base.ViewEvent
import com.peldalio.sdk.android.base.ViewSideEffect
import com.peldalio.sdk.android.base.ViewState
import com.peldalio.sdk.android.model.embed.EmbedStyle

/** The card screen's inputs, state and one-off outputs, as CardActivity and its view model use them. */
class CardContract {
    sealed class Event : ViewEvent {
        data class Init(val intentId: String?, val embedStyle: EmbedStyle?) : Event()

        data class OnWebViewUrlChanged(val url: String?) : Event()
    }

    /**
     * Every default describes the screen before Init arrives: not initialized, not loading, and
     * with no url or status.
     */
    data class State(
        val isInitialized: Boolean = false,
        val intentId: String? = null,
        val embedStyle: EmbedStyle? = null,
        val isLoading: Boolean = false,
        val webViewUrl: String? = null,
        val cardStatus: CardStatus? = null,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        /**
         * cardData is nullable, so a result can be sent with no status.
         */
        data class SetResult(val cardData: CardStatus?) : Effect()
    }
}

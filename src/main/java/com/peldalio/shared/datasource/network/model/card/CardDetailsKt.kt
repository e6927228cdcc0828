/*
 * Translates card response data into intent state details and a card state. The public
 * getIntentStateDetails delegates to the CardData overload, which uses the next-action string to
 * choose a render strategy only for the URL-to-render state; toCardState separately reads the
 * action data's status string.
 */
@file:JvmName("CardDetailsKt")

package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.common.IntentState
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.RenderStrategy
import com.peldalio.shared.domain.model.CardState

/**
 * Determines the appropriate render strategy from the card data's next action.
 *
 * @return The determined [RenderStrategy], or [RenderStrategy.NONE] if the next action is unknown.
 */
internal fun CardData.getRedirectStrategy(): RenderStrategy {
    // Matching is exact and case-sensitive; null also yields NONE.
    return when (this.nextAction) {
        "IFRAME" -> RenderStrategy.IFRAME
        "POPUP_IFRAME" -> RenderStrategy.POPUP_IFRAME
        "REDIRECT" -> RenderStrategy.REDIRECT
        else -> RenderStrategy.NONE
    }
}

fun CardDetails.getIntentStateDetails(): IntentStateDetails? {
    return this.data?.getIntentStateDetails()
}

internal fun CardData.getIntentStateDetails(): IntentStateDetails? {
    return when (this.intentSdkState) {
        // The URL prefers the redirect URL and falls back to the iframe URL; it is null if both
        // are missing.
        IntentState.URL_TO_RENDER -> IntentStateDetails.UrlToRender(
            url = actionData?.redirect?.redirectUrl ?: actionData?.iframeUrl,
            renderStrategy = this.getRedirectStrategy()
        )
        IntentState.SUCCESS -> IntentStateDetails.CardIntentSuccessful
        IntentState.FAILED -> IntentStateDetails.CardIntentFailed
        IntentState.CLOSED -> IntentStateDetails.Closed
        IntentState.EXPIRED -> IntentStateDetails.Expired
        else -> null
    }
}

internal fun CardDetails.toCardState(): CardState {
    // A null data, action data or status falls through to Unknown, as does any unlisted string.
    return when (this.data?.actionData?.status) {
        "SUCCESSFUL" -> CardState.Success(this.toCardIntentResult())
        "INLINE_FAILED",
        "FAILED" -> CardState.Failed(this.toCardIntentResult())
        else -> { CardState.Unknown }
    }
}

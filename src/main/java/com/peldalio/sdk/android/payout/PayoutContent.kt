/*
 * Shows the payout flow as a full-screen web view driven by a view model. PayoutScreen sends an
 * Init event with the caller's arguments, passes SetResult effects on to onResult, and hands the
 * observed state to PayoutContent. PayoutContent maps that state onto WebViewContent and reports
 * URL changes back as events.
 */
package com.peldalio.sdk.android.payout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.utils.extensions.consume
import com.peldalio.sdk.android.widgets.WebViewContent
import com.peldalio.shared.datasource.network.model.payout.PayoutData

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun PayoutContent(
    state: PayoutContract.State,
    onEvent: (event: PayoutContract.Event) -> Unit,
) {
    val modifier =
        Modifier
            .fillMaxSize()
            .background(color = Color.White)
    // Only webViewUrl and isLoading reach the web view, and each URL change goes back to the view
    // model as OnWebViewUrlChanged.
    WebViewContent(
        modifier = modifier,
        webViewUrl = state.webViewUrl,
        isLoading = state.isLoading,
        onUrlChanged = { url ->
            onEvent(PayoutContract.Event.OnWebViewUrlChanged(url))
        },
    )
}

@Composable
internal fun PayoutScreen(
    intentId: String?,
    url: String?,
    isUrlRendering: Boolean?,
    embedStyle: EmbedStyle?,
    model: PayoutActivityViewModel = koinViewModel(),
    onResult: (PayoutData) -> Unit
) {
    // This call sits directly in the composable body, so it runs again on each recomposition with
    // the same arguments.
    model.setEvent(
        PayoutContract.Event.Init(
            intentId = intentId,
            url = url,
            isUrlRendering = isUrlRendering,
            embedStyle = embedStyle,
        ),
    )
    // Forward the payout result effect to the caller
    model.effect.consume(action = {
        when (it) {
            is PayoutContract.Effect.SetResult -> {
                onResult(it.paymentData)
            }
        }
    })
    // Reading through the delegate subscribes this composable to viewState, so each new state
    // recomposes PayoutContent.
    val state: PayoutContract.State by model.viewState
    PayoutContent(state = state, onEvent = model::setEvent)
}

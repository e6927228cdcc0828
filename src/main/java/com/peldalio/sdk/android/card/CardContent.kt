/*
 * Shows the web view from the state's URL and loading flag, and turns each URL change the web view
 * reports into an OnWebViewUrlChanged event.
 */
package com.peldalio.sdk.android.card

import androidx.compose.runtime.Composable
import com.peldalio.sdk.android.widgets.WebViewContent

@Composable
internal fun CardContent(
    state: CardContract.State,
    onEvent: (CardContract.Event) -> Unit
) {
    WebViewContent(
        webViewUrl = state.webViewUrl,
        isLoading = state.isLoading,
        onUrlChanged = { onEvent(CardContract.Event.OnWebViewUrlChanged(it)) }
    )
}

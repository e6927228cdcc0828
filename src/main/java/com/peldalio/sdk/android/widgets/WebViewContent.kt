/*
 * Wraps an Android WebView in Compose. The factory builds it once with JavaScript on, and each
 * recomposition's update loads webViewUrl only when it differs from the page shown. Every page
 * start is passed back through onUrlChanged.
 */
package com.peldalio.sdk.android.widgets

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The SDK's screens' web view: it loads the embed page's address and reports each page it starts, with a spinner while loading. */
@Composable
internal fun WebViewContent(
    modifier: Modifier = Modifier,
    webViewUrl: String?,
    isLoading: Boolean,
    onUrlChanged: (String?) -> Unit,
) {
    Box(modifier) {
        // The url check in update keeps recompositions from reloading the same page; a null
        // webViewUrl leaves the current page in place.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        // url may be null; it is passed on as it is.
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            onUrlChanged(url)
                        }
                    }
                }
            },
            update = { webView -> if (webViewUrl != null && webView.url != webViewUrl) webView.loadUrl(webViewUrl) },
        )
        // It is drawn after the AndroidView, so Box stacks the spinner on top of it.
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/*
 * Builds a Compose screen that opens the carrier billing landing page in a WebView below a
 * back-button bar. The page URL is made from the request's msisdn and operator code, or fixed
 * defaults when the request is null, plus the app language, which becomes "en" when empty. Side
 * effects from the view model are passed to the navigator together with the nav controller. The
 * WebView is created and first loaded once in the factory, and later updates load again only when
 * its current URL differs from the built one.
 */
package app.subscription.ui

import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import app.home.ui.backButtonBar
import common.ObserveAsEvents
import navigator.SubscriptionNavigator

/**
 * Carrier billing (DCP) screen that shows the subscription landing page in a WebView.
 */
object DcpWebScreen {

    // Carrier billing landing page.
    private const val DCP_PAGE_BASE = "https://subscription.example/subscriptionLandingPage/Mobile/DCB"

    @Composable
    fun DcpWebView(
        viewModel: DcpViewModel = hiltViewModel(),
        navController: NavHostController,
        request: CheckUserSubscriptionStatusRequest?,
        appLang: String,
        navigator: SubscriptionNavigator
    ) {
        // These remembered states survive recomposition; isLoading starts true and the same state
        // object is handed to the web view client.
        val isLoading = remember { mutableStateOf(true) }
        val loadProgress = remember { mutableStateOf(0f) }
        val webViewState = remember { mutableStateOf<WebView?>(null) }

        // Fallback values when no request is given
        val msisdn = request?.msisdn ?: "+2001000000000"
        // With a null request both fallbacks apply together; otherwise the request's own msisdn
        // and opCode are used.
        val operator = request?.opCode ?: "60201"

        // Each effect emitted on the view model's side-effect flow is handed to the navigator
        // along with navController, so navigation is decided outside this composable.
        ObserveAsEvents(viewModel.sideEffectFlow) { effect ->
            navigator.onSideEffect(effect, navController)
        }

        // An empty app language becomes "en"; any other value, such as "fr", goes into the lang
        // parameter as it is.
        val lang = appLang.ifEmpty { "en" }
        // The msisdn is URL encoded, so a leading "+" reaches the query string as "%2B" and is
        // not read as a space.
        val url = "${DCP_PAGE_BASE}?msisdn=${Uri.encode(msisdn)}&operator_code=$operator&lang=$lang"
        Log.d("DcpWebView", "Loading URL: $url")

        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFF0D0D19)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The status-bar inset padding keeps the back bar below the system status bar, and
            // tapping it pops the nav back stack.
            Box(Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars)) {
                backButtonBar({ navController.popBackStack() })
            }

            // The factory runs once for this AndroidView, so the clients, settings and first load
            // are set up once; update runs after that and on each recomposition.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // Ends the loading once a page finishes, and turns the operator's
                        // redirect to its welcome page into the subscription status check.
                        webViewClient = DcpWebViewClient(viewModel, request, isLoading)
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                // Progress arrives as 0 to 100 and is stored as a fraction, so 45
                                // becomes 0.45.
                                loadProgress.value = newProgress / 100f
                            }
                        }

                        // JavaScript and DOM storage are turned on for the landing page, while
                        // file and content URI access are turned off.
                        settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            allowFileAccess = false
                            allowContentAccess = false
                        }
                        webViewState.value = this
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { webView ->
                    // Reload when the target URL changes
                    if (webView.url != url) {
                        // The check compares the page the WebView currently shows with the full
                        // built URL, so a new msisdn, operator or lang in a later composition
                        // triggers a load.
                        Log.d("DcpWebView", "Reloading URL due to configuration change: $url")
                        webView.loadUrl(url)
                    }
                }
            )
        }
    }
}

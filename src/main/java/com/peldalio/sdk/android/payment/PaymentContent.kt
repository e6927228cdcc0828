/*
 * Shows a payment flow in a web view and connects it to Google Pay. PaymentScreen creates a Google
 * Pay launcher whose outcomes go to the view model, sends an Init event with the screen arguments,
 * and reacts to the view model's effects. PaymentContent renders the web view from the view
 * model's state and sends each URL change back as an event.
 */
package com.peldalio.sdk.android.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.peldalio.sdk.android.googlePay.GooglePayLauncher
import com.peldalio.sdk.android.googlePay.GooglePayResultCallback
import com.peldalio.sdk.android.googlePay.compose.BindEffect
import com.peldalio.sdk.android.googlePay.rememberGooglePayLauncher
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.utils.extensions.consume
import com.peldalio.sdk.android.widgets.WebViewContent
import org.koin.androidx.compose.koinViewModel

@Composable
fun PaymentContent(
    state: PaymentContract.State,
    onEvent: (PaymentContract.Event) -> Unit,
    googlePayLauncher: GooglePayLauncher
) {
    val context = LocalContext.current

    // Each URL the web view reports is sent together with the launcher, so the event carries what
    // the view model needs to act on that URL.
    WebViewContent(
        Modifier
            .fillMaxSize()
            .background(color = Color.White),
        state.webViewUrl,
        state.isLoading
    ) { link ->
        onEvent(PaymentContract.Event.OnWebViewUrlChanged(googlePayLauncher, link))
    }
}

@Composable
internal fun PaymentScreen(
    intentId: String?,
    url: String?,
    isUrlRendering: Boolean?,
    embedStyle: EmbedStyle?,
    viewModel: PaymentActivityViewModel = koinViewModel(),
    onResult: (IntentDetails) -> Unit = {},
) {
    // Google Pay errors and results go to the view model, not straight to onResult.
    val launcher = rememberGooglePayLauncher(resultCallback = object : GooglePayResultCallback {
        override fun onError(throwable: Throwable) {
            viewModel.onGooglePayFailed()
        }

        override fun onResult(result: IntentDetails) {
            viewModel.onGooglePaySuccess(result)
        }
    })

    BindEffect(launcher)

    viewModel.setEvent(PaymentContract.Event.Init(intentId, url, isUrlRendering, embedStyle))

    // Only two effect types are handled: SetResult hands the payment data to the caller, and
    // ToGooglePay opens the Google Pay sheet; any other effect is ignored.
    viewModel.effect.consume {
        when (it) {
            is PaymentContract.Effect.SetResult -> {
                onResult(it.paymentData)
            }

            is PaymentContract.Effect.ToGooglePay -> {
                // Every payment parameter is copied unchanged from the effect's fields.
                launcher.presentForPaymentIntent(
                    intentId = it.intentId,
                    currency = it.currency,
                    countryCode = it.countryCode,
                    amount = it.amount,
                    gateway = it.gateway,
                    gatewayMerchantId = it.gatewayMerchantId,
                    merchantId = it.merchantId,
                    merchantName = it.merchantName,
                )
            }

            else -> {}
        }
    }

    // Web view events flow into the same setEvent that received Init.
    PaymentContent(
        state = viewModel.viewState.value,
        onEvent = viewModel::setEvent,
        googlePayLauncher = launcher
    )
}

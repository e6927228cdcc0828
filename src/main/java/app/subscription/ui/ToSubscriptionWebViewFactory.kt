/*
 * Holds a request body and, each time it is invoked, wraps it in a new ToSubscriptionWebView
 * effect.
 */
package app.subscription.ui

import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

class ToSubscriptionWebViewFactory(
    private val body: CheckUserSubscriptionStatusRequest
) : () -> ToSubscriptionWebView {
    override fun invoke(): ToSubscriptionWebView = ToSubscriptionWebView(body)
}

/*
 * A side effect that carries a subscription-status request body unchanged.
 */
package app.subscription.ui

import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

data class ToSubscriptionWebView(val body: CheckUserSubscriptionStatusRequest) : ViewSideEffect

/*
 * A view event that carries a subscription-status request body.
 */
package app.subscription.ui

import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

data class CheckUserPhone(
    val body: CheckUserSubscriptionStatusRequest
) : ViewEvent

/*
 * Declares the subscription effects. The sealed class lets a when over SubscriptionSideEffect be
 * exhaustive, while SubscriptionActive and SubscriptionNavigation are standalone singletons
 * matched by identity.
 */
package app.subscription.ui

import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

/**
 * Side effects of the payment status check: go on to payment with the request, or open the
 * deeplink once the user is stored.
 */
sealed class SubscriptionSideEffect : ViewSideEffect {
    /**
     * As a data class, two effects with equal requests compare equal.
     */
    data class NavigateToPayment(val request: CheckUserSubscriptionStatusRequest) : SubscriptionSideEffect()
    object OpenDeeplink : SubscriptionSideEffect()
}

/** The number's subscription is already active. */
object SubscriptionActive : ViewSideEffect

/** The subscription screens navigate on. */
object SubscriptionNavigation : ViewSideEffect

package app.subscription.navigation

/**
 * Navigation exits of the subscription screens.
 */
interface SubscriptionRouter {
    /** Leaves the current subscription screen. */
    fun goBack()
}

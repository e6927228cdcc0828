/*
 * Maps a kind code to a result when invoked: 0 gives SubscriptionActive, 1 gives
 * SubscriptionNavigation, and any other code gives Unit.
 */
package app.subscription.ui

class NavigationEffect(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> SubscriptionActive
            1 -> SubscriptionNavigation
            else -> Unit
        }
    }

    companion object {
        val active = NavigationEffect(0)
        val navigation = NavigationEffect(1)
        val none = NavigationEffect(2)
    }
}

/*
 * A single-method callback that routes a subscription side effect through a nav controller.
 */
package navigator

import androidx.navigation.NavHostController
import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Takes the subscription view model's side effects where the screens lead next.
 */
fun interface SubscriptionNavigator {
    /**
     * As a fun interface, it can be supplied as a lambda taking the effect and the controller.
     */
    fun onSideEffect(effect: ViewSideEffect, navController: NavHostController)
}

/*
 * Lets a screen trigger a main-graph move without holding its logic: the host builds it with the
 * controller and a kind, and the screen just calls it.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import navigation.TabScreen

/**
 * A main-graph move that a screen hands back to its host, picked by kind: 3 the favourites' empty
 * view goes to the home tab, 4 the more screen's account entry opens the account settings.
 */
class NavControllerAction(
    val navController: NavHostController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind other than 3, not only 4, takes the else branch to "AccountSettingScreen".
        when (kind) {
            3 -> navController.navigate(TabScreen.route) {
                // As a tab click: back to the start destination, with no second copy on top.
                popUpTo(navController.graph.findStartDestination().id)
                launchSingleTop = true
            }
            else -> navController.navigate("AccountSettingScreen")
        }
    }
}

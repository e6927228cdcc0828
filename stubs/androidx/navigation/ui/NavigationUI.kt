// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui, not served): ties a bottom
// navigation bar to a NavController; choosing an item navigates to the destination of the same
// id, and the checked item follows the current destination.
package androidx.navigation.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView

object NavigationUI {

    @JvmStatic
    fun setupWithNavController(bottomNavigationView: BottomNavigationView, navController: NavController) {
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestinationId, false)
                .build()
            try {
                navController.navigate(item.itemId, null, options)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val menu = bottomNavigationView.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.itemId == destination.id) item.isChecked = true
            }
        }
    }
}

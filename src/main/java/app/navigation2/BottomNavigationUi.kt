package app.navigation2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.utils.extensions.AddItem
import com.talravia.dalvivio.utils.extensions.isCurrentRouteTabScreen
import navigation.FavoritesScreen
import navigation.MoreScreen
import navigation.ReelsScreen
import navigation.SearchScreen
import navigation.TabScreen

/**
 * The main activity's content: a scaffold on the theme background whose bottom tab bar (home,
 * search, reels, favourites, more) shows only while a tab route is on screen, around the main
 * navigation graph.
 */
class BottomNavigationUi(private val mainActivity: MainActivity) {

    private val tabs = listOf(TabScreen, SearchScreen, ReelsScreen, FavoritesScreen, MoreScreen)

    // The built app's content reads no such flag: the scaffold and graph are the same whatever
    // the caller passes.
    @Composable
    fun appContent(authenticated: Boolean) {
        val navController = rememberNavController()
        // The route check reads the back-stack entry as state, so the bar follows navigation.
        val entryState = navController.currentBackStackEntryAsState()
        Scaffold(
            bottomBar = {
                if (entryState.isCurrentRouteTabScreen()) {
                    NavigationBar {
                        tabs.forEach { screen ->
                            AddItem(screen, entryState.value?.destination, navController)
                        }
                    }
                }
            },
            containerColor = AppTheme.colors.background
        ) { padding ->
            NavHost(
                navController = navController,
                startDestination = TabScreen.route,
                modifier = Modifier.padding(padding)
            ) {
                mainGraph(navController)
            }
        }
    }

    /**
     * The main graph's destinations: home, SearchScreen, ReelsScreen, FavoritesScreen, MoreScreen,
     * DetailsScreen/{id}, NotificationScreen, AccountSettingScreen, ChangePasswordScreen,
     * EditProfileScreen, ColoresScreen and the navigation-data route. Each is added here once its
     * screen is in the build; none is yet.
     */
    private fun NavGraphBuilder.mainGraph(navController: NavHostController) {
    }
}

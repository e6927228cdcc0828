/*
 * Builds the main screen's Compose content for MainActivity. appContent owns the
 * NavHostController, feeds the id from the activity intent into a navigation effect, and uses the
 * current back-stack entry to decide whether the bar shows. mainGraph registers the destinations
 * and turns each screen's callbacks into navigation calls, activity starts or activity actions.
 * The activity is held for its intent, for starting PlayerActivity and for the actions built from
 * it.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.accountsetting.AccountSettingScreen
import app.categorydetails.CategoryDetailsScreen
import app.changepassword.ChangePasswordScreen
import app.home.HomeScreen
import app.navigation.NavControllerAction
import app.navigation.NavigationDataDestination
import app.search.ErrorScreen
import androidx.hilt.navigation.compose.hiltViewModel
import comments.DetailsScreen
import editprofile.EditScreen
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.google.gson.Gson
import com.talravia.dalvivio.features.main_app.home.domain.models.NavigationDataModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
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

    /**
     * The bar shows its items in this order.
     */
    private val tabs = listOf(TabScreen, SearchScreen, ReelsScreen, FavoritesScreen, MoreScreen)

    // The built app's content reads no such flag: the scaffold and graph are the same whatever
    // the caller passes.
    @Composable
    fun appContent(authenticated: Boolean) {
        // rememberNavController keeps one controller across recompositions and saves its back
        // stack with the activity's state.
        val navController = rememberNavController()
        // The intent's "id" extra opens that content's details, again only when the id changes.
        val intent = mainActivity.intent
        // With no intent or no extra the key is null; the effect still runs once on first
        // composition, as every LaunchedEffect does.
        LaunchedEffect(intent?.getStringExtra("id"), IntentNavigationEffect(intent, navController))
        // The route check reads the back-stack entry as state, so the bar follows navigation.
        val entryState = navController.currentBackStackEntryAsState()
        // The scaffold's inner padding goes to the NavHost, so screens stop above the bar while it
        // is shown.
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
                // The graph must register TabScreen.route, the start destination, or NavHost
                // cannot build it.
                mainGraph(navController)
            }
        }
    }

    /**
     * The main graph's destinations: home, SearchScreen, ReelsScreen, FavoritesScreen, MoreScreen,
     * DetailsScreen/{id}, NotificationScreen, AccountSettingScreen, ChangePasswordScreen,
     * EditProfileScreen, ColoresScreen and the navigation-data route (the category details). Each
     * is added here once its screen is in the build.
     */
    private fun NavGraphBuilder.mainGraph(navController: NavHostController) {
        // The id goes into the path as it is and is read back by the DetailsScreen/{id}
        // destination below. Home, category details, search and favourites share this lambda.
        val toDetails: (String) -> Unit = { id -> navController.navigate("DetailsScreen/$id") }
        composable(TabScreen.route) {
            // HomeScreen never touches the controller; every route it can take is chosen in these
            // three lambdas.
            HomeScreen(
                onDetails = toDetails,
                // The category goes as JSON in the route's "navigation_data" argument.
                onCategoryDetails = { data ->
                    navController.navigate(NavigationDataDestination.route + "/" + Uri.encode(Gson().toJson(data)))
                },
                // The player gets the content and episode extras, as the details screen's play gives them.
                onPlay = { id, episodeId ->
                    mainActivity.startActivity(Intent(mainActivity, PlayerActivity::class.java).putExtra("id", id).putExtra("episode_id", episodeId))
                }
            )
        }
        // Uri.encode on the sending side keeps characters such as "/" or "&" in a title from
        // splitting the path, and the argument arrives decoded as the original JSON string.
        composable(
            NavigationDataDestination.route + "/{navigation_data}",
            arguments = listOf(navArgument("navigation_data") { type = NavType.StringType })
        ) { entry ->
            // A missing "navigation_data" string, or JSON that fails to parse, gives null data.
            val navigationData = entry.arguments?.getString("navigation_data")?.let {
                try { Gson().fromJson(it, NavigationDataModel::class.java) } catch (e: Exception) { null }
            }
            // CategoryDetailsScreen must accept null data, and its taps reuse toDetails.
            CategoryDetailsScreen(navigationData, onDetails = toDetails)
        }
        // The other tabs and the details screen, each calling its screen as the built graph does;
        // their screens come with their own issues.
        composable(SearchScreen.route) {
            // The search screen's callback gets the id of a tapped result.
            ErrorScreen.SearchScreen(onQueryChange = toDetails)
        }
        // The reels screen gets the controller and navigates by itself.
        composable(ReelsScreen.route) {
            app.reels.ui.ReelsScreen(navController = navController)
        }
        composable(FavoritesScreen.route) {
            // Kind 3 makes the favourites' host action return to the home tab as a tab click
            // would.
            favorites.ui.FavoritesScreen(navigation = toDetails, hostNavigation = NavControllerAction(navController, 3))
        }
        // Only navAction stays inside the graph; every other action is bound to the activity
        // through its own number.
        composable(MoreScreen.route) {
            // The actions are matched to the screen's side effects by position: log-out, the
            // account screens, history, smart TV, support e-mail, terms, FAQ, privacy, e-mail.
            app.more.ui.MoreScreen(
                mainAction = MainActivityAction(mainActivity, 2),
                navAction = NavControllerAction(navController, 4),
                action1 = MainActivityAction(mainActivity, 3),
                navController = navController,
                action2 = MainActivityAction(mainActivity, 4),
                action3 = MainActivityAction(mainActivity, 5),
                action4 = MainActivityAction(mainActivity, 6),
                action5 = MainActivityAction(mainActivity, 7),
                action6 = MainActivityAction(mainActivity, 8),
                callback = MainActivityCallback(mainActivity, 1)
            )
        }
        composable("DetailsScreen/{id}", arguments = listOf(navArgument("id") { type = NavType.StringType })) { entry ->
            // A missing "id" argument becomes an empty string, so the details screen always gets
            // a non-null id.
            val detailsModel: DetailsViewModel = hiltViewModel()
            // The same entry-scoped view model is passed as model and receives onEvent, so the
            // screen and its events share one instance that lives as long as this back-stack
            // entry. The entry is also the lifecycle owner.
            DetailsScreen(
                model = detailsModel,
                contentId = entry.arguments?.getString("id") ?: "",
                navController = navController,
                navBackStackEntry = entry,
                lifecycleOwner = entry,
                onEvent = { detailsModel.sendEvent(it) }
            )
        }
        // The more screen's account options; the screen takes its view model from Hilt itself.
        composable("ChangePasswordScreen") {
            // hiltViewModel() here is scoped to this back-stack entry, so popping the screen
            // clears its view model.
            ChangePasswordScreen(model = hiltViewModel(), navController = navController)
        }
        // The log-out, cancel-key and restart actions of the account settings are the activity's,
        // as the built graph passes them; the edit screen's log-out restarts the app.
        composable("AccountSettingScreen") {
            // This route literal must match the one NavControllerAction navigates to, or the more
            // screen's account entry finds no destination.
            AccountSettingScreen(
                model = null,
                navController = navController,
                onLogout = MainActivityAction(mainActivity, 9),
                onCancelKey = MainActivityCallback(mainActivity, 3),
                onRestart = MainActivityAction(mainActivity, 10),
                onSubscriptionRestart = MainActivityAction(mainActivity, 11)
            )
        }
        composable("EditProfileScreen") {
            // Arguments go by position here, unlike the named arguments of the other screens.
            EditScreen(null, navController, MainActivityAction(mainActivity, 1))
        }
    }
}

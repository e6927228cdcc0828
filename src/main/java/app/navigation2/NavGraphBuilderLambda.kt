/*
 * Builds the content for navigation destinations, where each kind renders one screen: edit
 * profile, home, more, details or account settings. Each screen's click handlers are
 * MainActivityAction, MainActivityCallback, MainActivityContent, NavLambdaWrapper or
 * NavControllerAction objects, and their kind numbers decide what each click does. The composer p3
 * is passed straight to the screen, while the animated scope and p4 are not used. The handler
 * objects are created anew on every invocation.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.NavHostController
import app.navigation.NavLambdaWrapper
import app.navigation.NavControllerAction
import app.navigation.NavBackStackEntry
import comments.DetailsComponents
import app.home.actions.HomeComposables
import app.more.ui.MoreComposables
import app.accountsetting.AccountSettingScreen
import editprofile.EditScreenKt
import com.talravia.dalvivio.features.main_app.MainActivity

class NavGraphBuilderLambda(
    val navController: NavHostController,
    val activity: MainActivity,
    val kind: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * This constructor fixes kind 3, the details destination, and takes the activity first.
     */
    constructor(activity: MainActivity, navController: NavHostController) : this(
        navController = navController,
        activity = activity,
        kind = 3
    )

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                val navController = this.navController
                val mainActivity = activity
                // MainActivityAction kind 1 restarts the app and finishes the activity.
                val onLogOutClick = MainActivityAction(mainActivity, 1)
                EditScreenKt.show(null, navController, onLogOutClick, p3, 64)
            }

            1 -> {
                val mainActivity = activity
                val navController = this.navController

                // On home, content kind 0 forwards two strings to a_2.S, action kind 0 opens the
                // smart TV screen, and callback kind 0 opens the shorts player with a list of
                // videos.
                val home = HomeComposables.show(
                    null,
                    NavLambdaWrapper(navController, 4),
                    NavLambdaWrapper(navController, 5),
                    null,
                    MainActivityContent(mainActivity, 0),
                    MainActivityAction(mainActivity, 0),
                    MainActivityCallback(mainActivity, 0),
                    p3,
                    0
                )
                home
            }

            2 -> {
                val navController = this.navController
                val mainActivity = activity
                // On the more screen, action kinds map as follows: 2 restarts the app, 3 opens
                // history, 4 opens smart TV, 5 emails the fixed support address, and 6 to 8 open
                // web pages. Callback kind 1 opens an email chooser for whatever address the
                // screen passes.
                val logoutClick = MainActivityAction(mainActivity, 2)
                val navigationAction = NavControllerAction(navController, 4)
                val historyClick = MainActivityAction(mainActivity, 3)
                val smartTvClick = MainActivityAction(mainActivity, 4)
                val contactClick = MainActivityAction(mainActivity, 5)
                val termsClick = MainActivityAction(mainActivity, 6)
                val faqClick = MainActivityAction(mainActivity, 7)
                val privacyClick = MainActivityAction(mainActivity, 8)
                val emailClick = MainActivityCallback(mainActivity, 1)
                MoreComposables.show(
                    null,
                    null,
                    logoutClick,
                    navigationAction,
                    historyClick,
                    navController,
                    smartTvClick,
                    contactClick,
                    termsClick,
                    faqClick,
                    privacyClick,
                    emailClick,
                    p3,
                    262144,
                    384
                )
            }

            3 -> {
                val navController = this.navController
                val mainActivity = activity
                // When there are no arguments or no "id" entry, the id is an empty string, so the
                // details screen always gets a non-null id.
                val id = p2.arguments()?.getString("id") ?: ""
                val onSearchClick = NavControllerAction(navController, 5)
                val onLoginClick = NavLambdaWrapper(navController, 10)
                val playerViewModel = mainActivity.playerViewModel
                // Callback kind 2 expects an ExoPlayer and only performs a back press.
                val onPlayerBack = MainActivityCallback(mainActivity, 2)
                DetailsComponents.show(
                    null,
                    id,
                    onSearchClick,
                    onLoginClick,
                    playerViewModel,
                    onPlayerBack,
                    p3,
                    32768
                )
            }

            else -> {
                val mainActivity = activity
                val navController = this.navController

                val profile = mainActivity
                // Kind 9 restarts the app, callback kind 3 sets the subscription id and opens
                // cancel verification, kind 10 goes to splash with finishAffinity, and kind 11
                // falls into the logging else branch before going to splash.
                val logoutClick = MainActivityAction(profile, 9)
                val cancelSubscriptionClick = MainActivityCallback(profile, 3)
                val restartClick = MainActivityAction(profile, 10)
                val subscriptionRestartClick = MainActivityAction(profile, 11)
                AccountSettingScreen(
                    null,
                    navController,
                    logoutClick,
                    cancelSubscriptionClick,
                    restartClick,
                    subscriptionRestartClick,
                    p3,
                    64
                )
            }
        }
    }
}

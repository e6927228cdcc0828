/*
 * Provides the composable bodies of the subscription navigation destinations, with kind choosing
 * which one: 0 shows the subscription screen, 1 shows the web view, and any other value shows the
 * verification screen. Each call receives the animated content scope, the back stack entry, the
 * composer and the change flags, and casts all four. Kinds 0 and 1 read the auth token from the
 * activity's preferences helper and pass it to their screen. Every branch hands
 * SubscriptionNavigationAction instances to its screen as callbacks, and those callbacks leave or
 * restart the activity.
 */
package app.subscription.navigation

import app.navigation3.NavHostController
import app.navigation3.NavBackStackEntry

import app.subscription.ui.SubscriptionScreen
import app.subscription.ui.DcpWebView
import app.ui.auth.VerificationScreen

import android.os.BaseBundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity

import app.navigation.screens.JsonHelper

import kotlin.jvm.internal.Lambda

/**
 * Content of the subscription navigation routes; [kind] selects the route.
 */
class SubscriptionRouteContent(
    navController: NavHostController,
    activity: NewSubscriptionActivity,
    kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val navController: NavHostController = navController

    @JvmField
    val activity: NewSubscriptionActivity = activity

    /**
     * This secondary constructor always selects kind 1, the web view route.
     */
    constructor(activity: NewSubscriptionActivity, navController: NavHostController) :
        this(navController, activity, 1)

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val activity = this.activity
        when (kind) {
            0 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // Action kinds 0 and 1 start the intro activity and call a_2.T respectively, and
                // each then finishes the affinity stack.
                val toIntro = SubscriptionNavigationAction(activity, 0)
                val toLogin = SubscriptionNavigationAction(activity, 1)
                val helper: PreferencesHelper = activity.preferencesHelper
                val token = helper.authToken
                SubscriptionScreen.show(toIntro, toLogin, navController, token, composer, 512)
            }
            1 -> {
                o as AnimatedContentScope
                val backStackEntry = o1 as NavBackStackEntry
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // The navigation_data argument holds the request as JSON. A missing bundle, a
                // missing key or malformed JSON each give a null request, and that null is still
                // passed to the web view instead of stopping the route.
                val bundle: BaseBundle? = backStackEntry.arguments()
                val string: String? = bundle?.getString("navigation_data")
                val parsed: Any? = if (string != null) {
                    try {
                        JsonHelper.gson.fromJson(string, CheckUserSubscriptionStatusRequest::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                val request = parsed as CheckUserSubscriptionStatusRequest?
                val helper: PreferencesHelper = activity.preferencesHelper
                val token = helper.authToken
                // Action kind 2 starts the main activity and then finishes the affinity stack.
                val toMain = SubscriptionNavigationAction(activity, 2)
                DcpWebView.show(null, navController, request, token, toMain, composer, 3136)
            }
            else -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // Any action kind above 2, such as 3 here, restarts the app instead of opening a
                // particular activity.
                val restart = SubscriptionNavigationAction(activity, 3)
                VerificationScreen.show(null, null, null, navController, restart, composer, 4096)
            }
        }
        return Unit
    }
}

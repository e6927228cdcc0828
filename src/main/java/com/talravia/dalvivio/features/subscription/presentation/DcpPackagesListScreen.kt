/*
 * Hosts the subscription flow's navigation inside a scaffold. Three routes share one NavController
 * created inside the scaffold: the packages screen, the carrier-billing web page that receives its
 * request as a JSON string in the route, and phone verification for card payments. Every way out
 * leaves this activity: the packages screen and the web page start a new activity and call
 * finishAffinity, while verification restarts the app. The language code is read from
 * PreferencesHelper each time a screen is composed.
 */
package com.talravia.dalvivio.features.subscription.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.subscription.ui.DcpWebScreen
import app.subscription.ui.SubscriptionScreen
import app.subscription.ui.SubscriptionSideEffect
import app.ui.auth.VerifyPhoneScreen
import com.google.gson.Gson
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.utils.extensions.restartApp

/**
 * Route of the carrier-billing web page; the request goes with it as JSON in "navigation_data".
 */
object SubscriptionDataDestination {
    /**
     * Callers append "/" and the request as JSON, filling the {navigation_data} placeholder
     * declared below.
     */
    const val route = "SubscriptionDataScreen"
}

/**
 * Content of the subscription activity: a scaffold holding the navigation host that starts at the
 * packages screen, with the carrier-billing web page and the card user's phone verification.
 */
@Composable
fun DcpPackagesListScreen(preferencesHelper: PreferencesHelper) {
    // A hard cast: composing this under a context that is not an Activity throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    Scaffold { padding ->
        val navController = rememberNavController()
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The start destination is a plain string, so it must match the first composable's
            // route exactly.
            NavHost(navController = navController, startDestination = "SubscriptionMainScreen") {
                composable("SubscriptionMainScreen") {
                    // Leaving the packages screen opens the intro and ends the subscription task.
                    SubscriptionScreen(
                        router = null,
                        onContinue = {
                            activity.startActivity(Intent(activity, IntroActivity::class.java))
                            activity.finishAffinity()
                        },
                        navController = navController,
                        language = preferencesHelper.languageCode
                    )
                }
                // The argument is typed as a string, so the JSON arrives unparsed and is turned
                // into a request below.
                composable(
                    SubscriptionDataDestination.route + "/{navigation_data}",
                    arguments = listOf(navArgument("navigation_data") { type = NavType.StringType })
                ) { backStackEntry ->
                    // A missing argument or malformed JSON gives a null request; parse errors are
                    // swallowed.
                    val request = backStackEntry.arguments?.getString("navigation_data")?.let {
                        try {
                            Gson().fromJson(it, CheckUserSubscriptionStatusRequest::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Leaving the web page starts MainActivity and clears the subscription task.
                    DcpWebScreen.DcpWebView(
                        navController = navController,
                        request = request,
                        appLang = preferencesHelper.languageCode,
                        navigator = { effect, _ ->
                            // Only a stored subscriber opens the app; the payment page stays for
                            // the others.
                            if (effect is SubscriptionSideEffect.OpenDeeplink) {
                                activity.startActivity(Intent(activity, MainActivity::class.java))
                                // finishAffinity also finishes the activities below this one in
                                // the same task, so Back from MainActivity does not return to the
                                // payment page.
                                activity.finishAffinity()
                            }
                        }
                    )
                }
                // Any navigate call to this screen must use this exact spelling of the route.
                composable("CreditCardVerifiyPhoneScreen") {
                    // Verification exits by restarting the app.
                    VerifyPhoneScreen(navController = navController, callbacks = { activity.restartApp() })
                }
            }
        }
    }
}

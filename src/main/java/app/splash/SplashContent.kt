/*
 * Draws the splash screen and, in any non-zero mode, also routes the activity's launch intent.
 * Mode 0 renders SplashScreen with four SplashNavigation callbacks and the activity's update and
 * network managers. Any other mode draws a themed mode-0 instance, then classifies the intent as a
 * deep link, a notification or a normal launch. Deep links become an https URL handed to
 * SplashDeepLinkResolver in the view model's scope. Notifications take the last path segment of
 * the url extra as the content id. The destination then depends on whether a user is signed in and
 * subscribed.
 */
package app.splash

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme
import app.splashscreen.SplashScreen
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import kotlinx.coroutines.launch

internal class SplashContent(
    private val activity: SplashActivity,
    private val mode: Int
) {

    @Composable
    fun invoke() {
        when (mode) {
            0 -> {
                // In order, the four callbacks open MainActivity, AuthenticationActivity,
                // IntroActivity and NewSubscriptionActivity, matching SplashNavigation modes 0 to
                // 3.
                SplashScreen(
                    activity.appUpdatesManager,
                    SplashNavigation(activity, 0),
                    SplashNavigation(activity, 1),
                    SplashNavigation(activity, 2),
                    SplashNavigation(activity, 3),
                    networkStateManager = activity.networkStateManager
                )
            }
            else -> {
                DalvivioAppTheme {
                    // The visible UI always comes from mode 0, so a non-zero mode only adds the
                    // intent routing below.
                    SplashContent(activity, 0).invoke()
                }
                val intent = activity.intent
                // The labeled return lets the deep-link case exit early. A null intent falls to
                // NORMAL because the safe-call chain yields null, which is not true.
                val linkType = run {
                    val data = intent?.data
                    if (data != null) {
                        Log.e("DeepLinkIntent", "Deep link URI: $data")
                        // Only the "dalvivio" scheme counts as a deep link; other URIs are logged
                        // and then checked for a notification "url" extra.
                        if (data.scheme == "dalvivio") {
                            return@run DeepLinkType.DEEP_LINK
                        }
                        Log.d("SplashActivity", "Unknown deep link: $data")
                    }
                    // Example: an intent with no data and a url extra gives NOTIFICATION, and an
                    // intent with neither gives NORMAL.
                    if (intent?.extras?.containsKey("url") == true) DeepLinkType.NOTIFICATION else DeepLinkType.NORMAL
                }
                // NORMAL starts nothing in this block.
                when (linkType) {
                    DeepLinkType.DEEP_LINK -> {
                        val deepLinkIntent = activity.intent
                        val viewModel = activity.viewModel
                        Log.e("SplashActivity", "Handling deep link: ${deepLinkIntent?.data}")
                        val data = deepLinkIntent?.data
                        if (data != null) {
                            // Links with the app's own scheme are rewritten to https before resolving
                            val url = if (data.scheme == "dalvivio") {
                                // Host, path and query are kept, while any fragment is dropped. A
                                // missing path adds nothing and a missing query adds no question
                                // mark.
                                val path = data.path
                                "https://" + data.host + (path ?: "") + (if (data.query != null) "?" + data.query else "")
                            } else {
                                data.toString()
                            }
                            // resolve is a suspend function, so it runs in viewModelScope, which
                            // is cancelled when the view model is cleared.
                            viewModel.viewModelScope.launch {
                                SplashDeepLinkResolver(viewModel, url, activity).resolve()
                            }
                        }
                    }
                    DeepLinkType.NOTIFICATION -> {
                        val notificationIntent = activity.intent
                        val viewModel = activity.viewModel
                        var contentId: String? = null
                        if (notificationIntent?.extras != null) {
                            // Each extra is read as a String and logged. A non-string extra reads
                            // as null, so it can never set contentId.
                            val keys = notificationIntent.extras?.keySet() ?: emptySet()
                            for (key in keys) {
                                val value = notificationIntent.extras?.getString(key)
                                Log.d("extrasUrlIs", "Key: $key Value: $value")
                                if (key == "url" && value != null) {
                                    // Example: a url value whose path ends in /content-details/42
                                    // gives the contentId "42". Unlike the deep-link resolver,
                                    // this id is not checked to be numeric.
                                    contentId = Uri.parse(value).lastPathSegment
                                }
                            }
                        }
                        // A missing url, or a url with no path segments, leaves contentId null,
                        // and nothing is started.
                        if (contentId != null) {
                            if (viewModel.apiService.getCurrentUser() != null) {
                                // A subscribed user opens the content in MainActivity; any other
                                // signed-in user goes to the subscription screen.
                                if (viewModel.isSubscribed()) {
                                    val subscribedIntent = Intent(activity, MainActivity::class.java)
                                    subscribedIntent.putExtra("id", contentId)
                                    subscribedIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    activity.startActivity(subscribedIntent)
                                    activity.finish()
                                } else {
                                    // Only the subscribed branch finishes the splash; here and in
                                    // the signed-out branch it stays on the back stack.
                                    activity.startActivity(Intent(activity, NewSubscriptionActivity::class.java))
                                }
                            } else {
                                val authIntent = Intent(activity, AuthenticationActivity::class.java)
                                // Signed-out users open authentication with ARG_AUTH_TYPE set to
                                // REGISTER.
                                authIntent.putExtra("ARG_AUTH_TYPE", "REGISTER")
                                activity.startActivity(authIntent)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}

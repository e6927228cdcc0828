/*
 * Opens the screen for a deep link's numeric content id. The view model parses the URL, and the
 * text after /content-details/ is stripped of query and fragment. A non-numeric id starts nothing.
 * Otherwise the user goes to authentication, to the subscription screen, or to MainActivity with
 * the id, depending on sign-in and subscription.
 */
package app.splash

import android.content.Intent
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.splash.presentation.SplashViewModel

internal class SplashDeepLinkResolver(
    private val viewModel: SplashViewModel,
    private val url: String,
    private val activity: SplashActivity
) {

    suspend fun resolve() {
        val uriString = viewModel.parseUri(url).toString()
        // 17 is the length of "/content-details/". Without that segment the whole string is kept,
        // so toIntOrNull fails unless the string is itself a number.
        val path = if ("/content-details/" !in uriString) uriString else uriString.substring(uriString.indexOf("/content-details/") + 17)
        // Example: "…/content-details/42?ref=x#top" gives "42", then the Int 42.
        val contentId = path.substringBefore("?").substringBefore("#")
        val id = contentId.toIntOrNull()

        if (id != null) {
            val user = viewModel.apiService.getCurrentUser()
            if (user != null) {
                if (viewModel.isSubscribed()) {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra("id", id.toString())
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, NewSubscriptionActivity::class.java))
                }
            } else {
                // Unlike the notification path, this intent carries no ARG_AUTH_TYPE extra.
                activity.startActivity(Intent(activity, AuthenticationActivity::class.java))
            }
        }
    }
}

/*
 * Performs one exit of the sign-in screen on the activity held at construction, chosen by kind.
 * Kinds 0 and 1 share the main-screen path, with kind 1 first checking the subscription through
 * the activity's PasswordViewModel. Any other kind, not just 2, only finishes the activity.
 */
package authcallbacks

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity

/**
 * The sign-in screen's callbacks on its activity; kind 0 is onNavigateHome, 1 onAuthSuccess and
 * 2 onBack, in the order AuthScreen takes them.
 */
class AuthActivityCallback(
    private val activity: AuthenticationActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Home opens the main screen, and so does a finished sign-in of a subscribed user; both
            // close the sign-in task, so Back does not return to it.
            0, 1 -> {
                // A signed-in user without a subscription (the stored user's paymentStatus) goes
                // to the subscription screen instead, as the splash screen routes.
                if (kind == 1 && !ViewModelProvider(activity)[PasswordViewModel::class.java].isSubscribed()) {
                    // Finishing right after the start leaves no sign-in screen to return to with
                    // Back.
                    activity.startActivity(Intent(activity, NewSubscriptionActivity::class.java))
                    activity.finish()
                    return
                }
                val mainIntent = Intent(activity, MainActivity::class.java)
                // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
                // cleared instead of a second copy stacking on top.
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(mainIntent)
                activity.finishAffinity()
            }
            else -> activity.finish()
        }
    }
}

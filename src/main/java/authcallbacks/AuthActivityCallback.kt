package authcallbacks

import android.content.Intent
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
            // Home and a finished sign-in both open the main screen and close the sign-in task,
            // so Back does not return to it.
            0, 1 -> {
                val mainIntent = Intent(activity, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(mainIntent)
                activity.finishAffinity()
            }
            else -> activity.finish()
        }
    }
}

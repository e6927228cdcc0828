/*
 * Invokable callback that moves the splash activity to one destination chosen by mode. Modes 0 to
 * 3 start MainActivity, AuthenticationActivity, IntroActivity and NewSubscriptionActivity. Modes 4
 * and 5 call onConfirm and onCancel, and any other mode calls onDismiss.
 */
package app.splash

import android.content.Intent
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity

internal class SplashNavigation(
    private val activity: SplashActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // A splash that is finishing (a notification already opened its content) routes no more.
        if (mode <= 3 && activity.isFinishing) return
        when (mode) {
            0 -> activity.startActivity(Intent(activity, MainActivity::class.java))
            1 -> activity.startActivity(Intent(activity, AuthenticationActivity::class.java))
            2 -> activity.startActivity(Intent(activity, IntroActivity::class.java))
            3 -> activity.startActivity(Intent(activity, NewSubscriptionActivity::class.java))
            4 -> activity.onConfirm()
            5 -> activity.onCancel()
            else -> activity.onDismiss()
        }
    }
}

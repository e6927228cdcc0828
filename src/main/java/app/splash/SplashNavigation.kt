package app.splash

import android.content.Intent
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity

internal class SplashNavigation(
    private val activity: SplashActivity,
    private val mode: Int
) : () -> Unit {

    /**
     * Mode numbers match the order SplashContent passes them to SplashScreen; any mode above 5 or
     * below 0 falls back to onDismiss.
     */
    override fun invoke() {
        when (mode) {
            0 -> activity.startActivity(Intent(activity, MainActivity::class.java))
            1 -> com.google.common.util.concurrent.a_2.U(activity)
            2 -> activity.startActivity(Intent(activity, IntroActivity::class.java))
            3 -> android.support.v4.media.session.b_2.E(activity)
            4 -> activity.onConfirm()
            5 -> activity.onCancel()
            else -> activity.onDismiss()
        }
    }
}

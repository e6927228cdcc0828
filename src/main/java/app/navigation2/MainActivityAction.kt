/*
 * A no-argument action bound to a MainActivity, where kind picks what happens. It can open the
 * smart TV or user history screens, restart the app, open an email chooser, show a web page
 * through the activity's shared viewIntent, or return to the splash screen. Some kinds share
 * identical branches. Any kind outside 0 to 10 falls into the else branch, which logs an error and
 * then goes to the splash screen.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.SmartTvActivity
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.utils.extensions.openEmailChooser
import com.talravia.dalvivio.utils.extensions.restartApp

class MainActivityAction(
    val activity: MainActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val mainActivity = activity
        when (kind) {
            // NavGraphBuilderLambda uses kind 0 for the home screen and kind 4 for the more
            // screen's smart TV click, so both open the same screen.
            0, 4 -> {
                mainActivity.startActivity(Intent(mainActivity, SmartTvActivity::class.java))
            }
            1, 2 -> {
                // The current activity is finished after restartApp so that it does not stay in
                // the back stack behind the restarted app.
                mainActivity.restartApp()
                mainActivity.finish()
            }
            3 -> {
                mainActivity.startActivity(Intent(mainActivity, UserHistoryActivity::class.java))
            }
            5 -> {
                mainActivity.openEmailChooser("", "", arrayOf<String>("support@helpdesk.example"))
            }
            6 -> {
                val termUri = Uri.parse("https://portal.example/shared/ui/Terms&Conditions")
                // viewIntent is one object reused by kinds 6, 7 and 8. Its data is overwritten on
                // every call, so only the latest URI is carried.
                mainActivity.viewIntent.setData(termUri)
                mainActivity.startActivity(mainActivity.viewIntent)
            }
            7 -> {
                val faqUri = Uri.parse("https://media.example/shared/ui/FAQs")
                mainActivity.viewIntent.setData(faqUri)
                mainActivity.startActivity(mainActivity.viewIntent)
            }
            8 -> {
                val privacyUri = Uri.parse("https://portal.example/shared/ui/Privacy-Policy")
                mainActivity.viewIntent.setData(privacyUri)
                mainActivity.startActivity(mainActivity.viewIntent)
            }
            9 -> {
                mainActivity.restartApp()
                mainActivity.finish()
            }
            10 -> {
                mainActivity.startActivity(Intent(mainActivity, SplashActivity::class.java))
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, which leaves the splash screen as the only screen.
                mainActivity.finishAffinity()
            }
            else -> {
                // NavGraphBuilderLambda reaches this branch with kind 11, the subscription restart
                // click.
                Log.e("TOSUBSCRIPTIONTESTING", "MianScreen: ")
                mainActivity.startActivity(Intent(mainActivity, SplashActivity::class.java))
                mainActivity.finishAffinity()
            }
        }
    }
}

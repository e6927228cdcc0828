/*
 * Defines zero-argument callbacks that the subscription screens use to leave the subscription
 * activity, with kind choosing the exit. Kinds 0 and 2 start the intro or the main activity, and
 * kind 1 calls a_2.T. All three then finish the activity together with those below it in the task
 * that share its affinity. Any other kind restarts the app through the restartApp extension.
 */
package app.subscription.navigation

import android.content.Intent

import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.utils.extensions.restartApp

import com.google.common.util.concurrent.a_2

import kotlin.jvm.internal.Lambda

/**
 * Navigation action started from the subscription screens; [kind] selects the destination.
 */
class SubscriptionNavigationAction(
    activity: NewSubscriptionActivity,
    kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val activity: NewSubscriptionActivity = activity

    override fun invoke(): Any? {
        val activity = this.activity
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, IntroActivity::class.java))
                // finishAffinity also closes the activities beneath this one that share its
                // affinity, so Back cannot return into the subscription flow.
                activity.finishAffinity()
            }
            1 -> {
                a_2.T(activity)
                activity.finishAffinity()
            }
            2 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
            }
            else -> activity.restartApp()
        }
        return Unit
    }
}

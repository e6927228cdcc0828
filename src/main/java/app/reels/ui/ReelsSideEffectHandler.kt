/*
 * One callback serves three effects, chosen by kind. Kind 0 keeps the hosting Activity's screen on
 * and returns a DisposeCallback. Kind 1 shares content when handed a ShareSideEffect. Any other
 * kind restores navigation state from a saved Bundle into the object a_2.p(context) returns, then
 * returns that object.
 */
package app.reels.ui

import L1.l_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.google.common.util.concurrent.a_2
import comments.DetailsComponents
import effects.DisposeCallback
import app.shorts.ui.ShareSideEffect

class ReelsSideEffectHandler(
    private val context: Context,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Keep the screen on while the effect is active
            (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // If context is not an Activity, no flag is set and DisposeCallback receives null.
            DisposeCallback(2, (context as? Activity))
        }
        1 -> {
            // Any other argument is ignored, and the result is Unit either way.
            if (it is ShareSideEffect) {
                DetailsComponents.shareContent(context, it.url, it.contentName)
            }
            Unit
        }
        else -> {
            // A null argument skips the restore and returns the object untouched; a non-Bundle
            // argument throws ClassCastException.
            val restoreState = it as Bundle?
            val navController = a_2.p(context)
            if (restoreState != null) { // Restore the saved navigation state
                // The class loader must be set before parcelables are read so they unmarshal with
                // the right classes.
                restoreState.classLoader = navController.a.classLoader
                navController.d =
                    restoreState.getBundle("android-support-nav:controller:navigatorState")
                navController.e =
                    restoreState.getParcelableArray("android-support-nav:controller:backStack")
                navController.o.clear()
                val backStackDestIds =
                    restoreState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds =
                    restoreState.getStringArrayList("android-support-nav:controller:backStackIds")
                // Ids pair by position: dest ids [5, 9] with ids ["x", "y"] store 5 to "x" and 9
                // to "y".
                if (backStackDestIds != null && backStackIds != null) {
                    backStackDestIds.forEachIndexed { index, destId ->
                        navController.n[destId] = backStackIds[index]
                    }
                }
                val backStackStates =
                    restoreState.getStringArrayList("android-support-nav:controller:backStackStates")
                backStackStates?.forEach { id ->
                    val savedState = restoreState.getParcelableArray(
                        "android-support-nav:controller:backStackStates:$id"
                    )
                    // Each listed id that has an array becomes a deque of l_2 entries in saved
                    // order; ids without one are skipped.
                    if (savedState != null) {
                        val backStack = ArrayDeque<l_2>(savedState.size)
                        savedState.forEach { parcelable ->
                            backStack += parcelable as l_2
                        }
                        navController.o[id] = backStack
                    }
                }
                navController.f_2 =
                    restoreState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            navController
        }
    }

}

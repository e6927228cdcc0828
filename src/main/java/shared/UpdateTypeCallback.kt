/*
 * Turns the in-app update state into a callback that takes the chosen update type.
 */
package shared

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.messaging.InAppUpdateState

/**
 * Starts Play's update flow of the type the update check chose (1 immediate, 0 flexible), with the
 * type as the request code.
 */
class UpdateTypeCallback(private val updateState: InAppUpdateState) : (Int) -> Unit {
    /**
     * Each field of the state is cast to its Play Core type, so a mismatched field throws
     * ClassCastException when the callback runs.
     */
    override fun invoke(type: Int) {
        (updateState.updateManager as AppUpdateManager).startUpdateFlowForResult(
            updateState.updateInfo as AppUpdateInfo,
            updateState.activity as Activity,
            AppUpdateOptions.defaultOptions(type),
            type
        )
    }
}

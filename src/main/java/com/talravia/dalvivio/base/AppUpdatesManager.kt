/*
 * Runs a Play in-app update check for one activity and ends in one of two callbacks. Building the
 * object registers it as a lifecycle observer and starts the check, so creating it is what starts
 * it. The started flag, set once an update flow has been launched, is the only thing that lets
 * onResume relaunch the flow.
 */
package com.talravia.dalvivio.base

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The view splash's Play update check, started as soon as it is built: an available update the
 * store allows to be installed at once is started (and resumed when the screen comes back while
 * it is still running); the user declining it calls [onRefused]; no update, or a failed check (no
 * Play store, no network), calls [onDone].
 */
class AppUpdatesManager(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val onRefused: () -> Unit,
    private val onDone: () -> Unit
) : DefaultLifecycleObserver {

    private val updateManager = AppUpdateManagerFactory.create(activity)
    private var started = false

    init {
        lifecycle.addObserver(this)
        updateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    startUpdate(info)
                } else {
                    // Every other state ends here, e.g. UPDATE_NOT_AVAILABLE,
                    // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, or an update offered only as
                    // flexible.
                    onDone()
                }
            }
            .addOnFailureListener { onDone() }
    }

    private fun startUpdate(info: AppUpdateInfo) {
        // Set first and never cleared, so every later resume re-queries the update state, also
        // after the user declines.
        started = true
        // RESULT_OK calls neither callback; any other code, e.g. RESULT_CANCELED when the user
        // backs out, calls onRefused, and a failed launch calls onDone.
        updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            .addOnSuccessListener { resultCode -> if (resultCode != Activity.RESULT_OK) onRefused() }
            .addOnFailureListener { onDone() }
    }

    /** An update started earlier and still in progress is brought back when the screen resumes. */
    override fun onResume(owner: LifecycleOwner) {
        if (!started) return
        // A failed query, or any state other than an in-progress update, does nothing here.
        updateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info)
            }
        }
    }
}

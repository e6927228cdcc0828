/*
 * Wraps the update manager as a no-argument action; each call asks it to complete the update.
 */
package app.di.activity

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Installs an update that Play has finished downloading.
 */
class ContextAction(private val updateManager: AppUpdateManager) : () -> Unit {
    override fun invoke() {
        updateManager.completeUpdate()
    }
}

/*
 * Turns one Play update-info result into the splash's next step. Each call stores the info in the
 * shared InAppUpdateState and may run the context action, then branches on the availability value.
 * Under 2 it records a preferred type and reports it, under 3 it starts the Play flow with a type
 * recorded earlier, and any other value runs the continue action. The four untyped constructor
 * values are cast on use, so their order matters.
 */
package app.splashscreen

import app.di.activity.ContextAction
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.messaging.InAppUpdateState
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import flow.ContinueAction
import shared.UpdateTypeCallback

/**
 * Handles the splash's update info from Play: installs a downloaded update, starts an available or
 * interrupted update, and otherwise goes on.
 */
class UpdateInfoCallback(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?
) : (AppUpdateInfo) -> Unit {
    /**
     * Under availability 2 the continue action is not run here; when neither type is allowed, this
     * call records nothing and reports nothing.
     */
    override fun invoke(p: AppUpdateInfo) {
                val info = p

                val updateState = capture1 as InAppUpdateState

                // The latest info is stored first, so the flow started under availability 3 reads
                // this same object.
                updateState.updateInfo = info

                // With install status 11, the context action runs and handling still continues
                // below.
                if (info.installStatus() == 11) {
                    (capture2 as ContextAction).invoke()
                }

                val updateAvailability = info.updateAvailability()

                if (updateAvailability == 2) {
                    val onModeChanged = capture3 as UpdateTypeCallback
                    // The immediate type is preferred. Type 1 is chosen when it is allowed, and
                    // type 0 only when a flexible update is allowed instead.
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // The type is stored before the callback runs, so the callback and a later
                        // availability-3 call both find it recorded.
                        updateState.updateType = 1
                        onModeChanged.invoke(1)
                    } else {
                        if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            updateState.updateType = 0
                            onModeChanged.invoke(0)
                        }
                    }
                } else if (updateAvailability == 3) {
                    // The update flow starts only once a type has been recorded by an earlier call
                    // under availability 2; otherwise handling continues.
                    val selectedMode = updateState.updateType as Int?

                    if (selectedMode != null) {
                        // updateInfo was set to this same info at the top of the call, so here the
                        // null check only guards the cast.
                        val currentInfo =
                            updateState.updateInfo as AppUpdateInfo?

                        if (currentInfo != null) {
                            // The recorded type serves both as the options' update type and as the
                            // request code, so type 1 builds immediate-update options and requests
                            // with code 1. The activity cast fails unless the stored activity is a
                            // SplashActivity.
                            val modeOption =
                                AppUpdateOptions.defaultOptions(selectedMode)

                            (updateState.updateManager as AppUpdateManager).startUpdateFlowForResult(
                                currentInfo,
                                updateState.activity as SplashActivity,
                                modeOption,
                                selectedMode
                            )
                        }
                    } else {
                        (capture4 as ContinueAction).invoke()
                    }
                } else {
                    // Every other availability value continues without starting an update.
                    val defaultAction =
                        capture4 as ContinueAction

                    defaultAction.invoke()
                }
    }
}

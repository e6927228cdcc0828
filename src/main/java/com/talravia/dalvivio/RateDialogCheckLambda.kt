/*
 * Reports a watch event and how the player was closed by launching SendActivityCoroutine. If
 * responseRef then holds a response with enableRate set, the call counts toward a weekly tally
 * kept in preferencesHelper, and the tally resets whenever the stored week differs from the
 * current one. From the third counted call in a week, stored flags decide whether
 * DalvivioApp.scheduleRefreshIfStale runs for the event's content and the tracked week is set to
 * 0.
 */
package com.talravia.dalvivio

import com.velvira.dalvivio_player.data.ActivityResponse
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import coroutines.CoroutineBuilders
import coroutines.CoroutineScopes
import coroutines.ExceptionHandlerKey
import handlers.CompletionCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import playback.WatchEvent

class RateDialogCheckLambda(val app: DalvivioApp) : Lambda<Unit>(2), Function2<WatchEvent, String, Unit> {
    override fun invoke(activityInput: WatchEvent, closedType: String): Unit {
        val responseRef = Ref.ObjectRef<ActivityResponse?>()
        val handler = ExceptionHandlerKey.INSTANCE
        val errorHandler = ActivityErrorHandler(handler)
        val scope = CoroutineBuilders.newContext()
        // Failures inside the coroutine go to ActivityErrorHandler, and CompletionCallback, given
        // the event's contentId, is attached to run when the job finishes.
        CoroutineBuilders.launch(CoroutineScopes.create(scope), errorHandler, null, SendActivityCoroutine(responseRef, app, activityInput, closedType), 2)
            .invokeOnCompletion(CompletionCallback(activityInput.contentId, 9))

        // Reads whatever the coroutine has stored in responseRef by this point; a null value skips
        // everything below.
        val activityResponse = responseRef.element
        if (activityResponse != null) {
            if (!activityResponse.enableRate) return

            val dateTimeFormatter = DateTimeFormatter.Companion
            val weekOfYear = dateTimeFormatter.getCurrentWeekOfYear()
                     // A missing key gives -1, so the first call resets the counter unless the
                     // current week value is also -1.
                     val lastTrackedWeek = app.preferencesHelper.prefs.getInt("last_tracked_week", -1)
                     var currentCount = app.preferencesHelper.prefs.getInt("app_open_count", 0)
                     // A negative stored count is treated as 0, so the increment below still
                     // yields 1.
                     if (currentCount < 0) currentCount = 0

                     // Example: stored week 14, current week 15 and stored count 5 give a saved
                     // count of 0 with week 15, then 1 after the increment, which is under 3, so
                     // nothing more happens.
                     if (lastTrackedWeek != weekOfYear) {
                         currentCount = 0
                         app.preferencesHelper.setAppOpenCount(currentCount)
                         app.preferencesHelper.setLastTrackedWeek(weekOfYear)
                     }

                     currentCount += 1
                     app.preferencesHelper.setAppOpenCount(currentCount)

                     if (currentCount >= 3) {
                         val lastServed = app.preferencesHelper.prefs.getLong("CURRENT_DAY", 0L)
                         val canShow = dateTimeFormatter.calculateWeekDay(lastServed)
                         val userClosed = app.preferencesHelper.prefs.getBoolean("Rate_Dialog_closed", false)

                         if (userClosed && canShow) {
                             DalvivioApp.scheduleRefreshIfStale(
                                 app,
                                 activityInput.contentType,
                                 activityInput.fileId
                             )
                             // Setting the tracked week to 0 makes the next call reset the counter
                             // unless the current week value is 0, so another three counted calls
                             // are needed.
                             app.preferencesHelper.setLastTrackedWeek(0)
                         } else if (!app.preferencesHelper.prefs.getBoolean("DIALOG_RATED", false)) {
                             if (app.preferencesHelper.prefs.getBoolean("DIALOG_RATED", false)) {
                                 DalvivioApp.scheduleRefreshIfStale(
                                     app,
                                     activityInput.contentType,
                                     activityInput.fileId
                                 )
                                 app.preferencesHelper.setLastTrackedWeek(0)
                             }
                         } else {
                             // Reached when DIALOG_RATED is true and the closed-and-due case did
                             // not apply.
                             DalvivioApp.scheduleRefreshIfStale(
                                 app,
                                 activityInput.contentType,
                                 activityInput.fileId
                             )
                             app.preferencesHelper.setLastTrackedWeek(0)
                         }
                     }

        }
    }
}

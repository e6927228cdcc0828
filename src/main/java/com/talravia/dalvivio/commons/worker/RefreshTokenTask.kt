/*
 * Builds and enqueues the periodic token refresh. The period is read from PreferencesHelper every
 * time a request is built. The work is unique under WORK_NAME, the same name
 * RefreshTokenWorker.schedule uses, so enqueueing here replaces whichever of the two was scheduled
 * before.
 */
package com.talravia.dalvivio.commons.worker

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Schedules the token refresh: RefreshTokenWorker runs once every stored validity period
 * (seconds; WorkManager's shortest period, 15 minutes, applies), whenever a network is there.
 */
class RefreshTokenTask @Inject constructor(
    private val pref: PreferencesHelper,
    private val app: Application
) {
    /**
     * A getter, so each read builds a new request from the period stored at that moment; e.g. 3600
     * runs hourly, while 300 still runs only every 900 seconds.
     */
    val periodicRefreshRequest: PeriodicWorkRequest
        get() = PeriodicWorkRequest.Builder(
            RefreshTokenWorker::class.java, pref.validityPeriod.toLong(), TimeUnit.SECONDS
        ).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

    /** A new token brings a new period, so the scheduled refresh is replaced. */
    fun runWorkTask(request: PeriodicWorkRequest) {
        WorkManager.getInstance(app)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    companion object {
        /**
         * Same string as RefreshTokenWorker.WORK_NAME, so both schedules share one unique work
         * slot.
         */
        const val WORK_NAME = "refresh_token"
    }
}

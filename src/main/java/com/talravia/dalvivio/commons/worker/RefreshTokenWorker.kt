/*
 * A WorkManager coroutine worker that fetches a new auth token and stores it. Each run first fills
 * its lateinit fields from the application's singleton component. It then signs the formatted
 * current time with HMAC-SHA256 and sends the signature and the time through SplashRepository. A
 * missing token makes WorkManager retry the run; a received token is stored and the run succeeds.
 * schedule enqueues it under the unique name RefreshTokenTask also uses.
 */
package com.talravia.dalvivio.commons.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.talravia.dalvivio.BaseApplication
import com.talravia.dalvivio.SingletonComponentImpl
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.splash.data.inputs.GenerateTokenInput
import com.talravia.dalvivio.features.splash.domain.SplashRepository
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Renews the auth token in the background: asks the server for a new token signed with the
 * current time, as the splash does on start, and stores it. WorkManager builds the worker, so it
 * has the application's component set its fields before it uses them.
 */
class RefreshTokenWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Set by injectWorker at the start of doWork; reading these fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: SplashRepository

    lateinit var pref: PreferencesHelper

    lateinit var dateTimeFormatter: DateTimeFormatter

    /**
     * applicationContext must be a BaseApplication whose component is a SingletonComponentImpl, or
     * the casts throw and the run fails.
     */
    override suspend fun doWork(): Result {
        ((applicationContext as BaseApplication).generatedComponent() as SingletonComponentImpl).injectWorker(this)
        // One timestamp string goes into both the signed message and GenerateTokenInput, so the
        // two always match.
        val timestamp = dateTimeFormatter.formattedDateTime(Date())
        // The message is the timestamp with a fixed suffix appended, signed under a fixed key; the
        // result is 64 hex characters.
        val message = Hashing().generateHashWithHmac256(timestamp + "YOUR_SDK_KEY", "YOUR_TOKEN_KEY")
        // A failed request or an answer without a token keeps the stored token; the work is tried
        // again after WorkManager's back-off.
        val token = try {
            api.generateToken(GenerateTokenInput(message, timestamp))
        } catch (e: Exception) {
            null
        } ?: return Result.retry()
        // Reached only with a non-null token, which overwrites the stored one.
        pref.setAuthToken(token)
        return Result.success()
    }

    companion object {
        /**
         * Matches RefreshTokenTask.WORK_NAME: KEEP here leaves a request that RefreshTokenTask
         * enqueued in place, while its REPLACE overrides one scheduled here.
         */
        const val WORK_NAME = "refresh_token"

        /**
         * Schedules the renewal every 15 minutes, the shortest period WorkManager allows, the first
         * one a period from now, since the splash has just stored a fresh token. Scheduling again
         * keeps the work already scheduled.
         */
        fun schedule(context: Context) {
            // 900000 ms is used both as the period and as the first delay, so the first run comes
            // about 15 minutes after scheduling.
            val period = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS
            val request = PeriodicWorkRequestBuilder<RefreshTokenWorker>(period, TimeUnit.MILLISECONDS)
                .setInitialDelay(period, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}

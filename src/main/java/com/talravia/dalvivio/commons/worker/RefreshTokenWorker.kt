package com.talravia.dalvivio.commons.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.commons.formats.DateTimeFormatter
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.tokenapi.GenerateTokenRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import java.util.Calendar
import javax.inject.Inject

/**
 * Asks for a new app token the way the splash does (the current time, signed), and keeps it with
 * 80% of its validity period, so the next refresh comes before it expires. WorkManager builds the
 * worker, so it injects its own fields.
 */
class RefreshTokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var api: DalvivioAPI

    @Inject
    lateinit var pref: PreferencesHelper

    override fun doWork(): Result {
        DalvivioApp.appComponent.inject(this)
        val timestamp = DateTimeFormatter(applicationContext).formattedDateTime(Calendar.getInstance().time)
        val message = Hashing().generateHashWithHmac256(timestamp + "YOUR_SDK_KEY", "YOUR_TOKEN_KEY")
        return try {
            val response = api.generateToken(GenerateTokenRequest(message = message, timestamp = timestamp)).blockingFirst()
            if (response.token.isEmpty()) return Result.retry()
            pref.userToken = response.token
            pref.validityPeriod = (response.validityPeriod.toInt() * 0.80F).toInt()
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}

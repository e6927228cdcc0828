package com.talravia.dalvivio

import android.os.Bundle
import android.util.Log
import com.velvira.dalvivio_player.data.ActivityResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.player.data.ViewershipApiService
import com.talravia.dalvivio.features.main_app.player.domain.LastVideoActivityInput
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import playback.WatchEvent

/**
 * Coroutine that reports a watch event to the server and then logs analytics milestones. The
 * server response is stored in responseRef for the caller.
 */
class SendActivityCoroutine(val responseRef: Ref.ObjectRef<ActivityResponse?>, val app: DalvivioApp, val activityInput: WatchEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = app.viewershipRepository
        val preferences = repo.c as PreferencesHelper
        // If there is no stored user, the id becomes the string "null" instead of failing.
        val id = preferences.getUser()?.id.toString()
        val userId = preferences.getUser()?.id.toString()
        val videoId = activityInput.videoId.toString()
        val fileId = activityInput.fileId.toString()
        val actual = activityInput.viewedMinutes.toLong()
        val res = activityInput.lastPosition
        val phone = preferences.getPhoneNumber()
        val input = LastVideoActivityInput(userId, phone, videoId, fileId, activityInput.contentId, actual, res, activityInput.activityType)
        responseRef.element = (repo.b as ViewershipApiService).recordUserActivity(id, input)

        Log.w("activityRequest", GsonBuilder().setPrettyPrinting().create().toJson(activityInput))
        val contentId = activityInput.contentId
        val contentTitle = activityInput.contentType
        val genre = activityInput.genreName
        val currentPosition = activityInput.viewedMinutes
        val duration = activityInput.durationMinutes
        // If duration is 0, this gives Infinity or NaN. Infinity maps to the 100 milestone, while
        // NaN reaches no milestone. For example, 30 minutes out of 40 gives 75%, so the 75
        // milestone is used.
        val percentage = (currentPosition.toFloat() / duration) * 100
        // highest milestone the progress has reached
        val completed = listOf(25, 50, 75, 100).lastOrNull { it <= percentage }
        // The result is null when progress is below 25%, and then no progress events are logged.
        // Otherwise it has two decimals, such as "75.00".
        val progressPercentage = completed?.let { String.format("%.2f", it.toFloat()) }

        progressPercentage?.let { percent ->
            val firebaseInstance = FirebaseAnalytics.getInstance(app)
            val progressBundle = Bundle().apply {
                putString("content_id", contentId)
                putString("progress_percentage", percent)
                putString("contentType", contentTitle)
            }
            firebaseInstance.logEvent("content_progress", progressBundle)

            // Only the first genre in a comma-separated list is reported, trimmed of spaces. An
            // empty genre string is reported as an empty name.
            val genreName = genre.split(",").firstOrNull()?.trim().orEmpty()
            val genreBundle = Bundle().apply {
                putString("content_id", contentId)
                putString("genre_name", genreName)
            }
            FirebaseAnalytics.getInstance(app).logEvent("genera_watched", genreBundle)
        }

        // This is logged separately from the milestones, only when more minutes were viewed than
        // the content lasts.
        if (currentPosition > duration) {
            val user1 = app.preferencesHelper.getUser()
            val userId1 = user1?.id.toString()
            val video100 = activityInput.contentId
            val firebaseInstance100 = FirebaseAnalytics.getInstance(app)
            val bundle = Bundle().apply {
                putString("content_id", video100)
                putString("viewedMinutes", currentPosition.toString())
                putString("userId", userId1)
            }
            firebaseInstance100.logEvent("exceeding_users_minute", bundle)
        }
    }
}

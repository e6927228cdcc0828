package com.talravia.dalvivio

import android.util.Log
import com.velvira.dalvivio_player.data.ActivityResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.player.data.ViewershipApiService
import com.talravia.dalvivio.features.main_app.player.domain.LastVideoActivityInput
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import playback.WatchEvent

/**
 * Coroutine that reports a watch event, and how the player was left ([closedType]), to the server.
 * The server response is stored in responseRef for the caller.
 */
class SendActivityCoroutine(val responseRef: Ref.ObjectRef<ActivityResponse?>, val app: DalvivioApp, val activityInput: WatchEvent, val closedType: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = app.viewershipRepository
        val preferences = repo.c as PreferencesHelper
        // If there is no stored user, the id becomes the string "null" instead of failing.
        val id = preferences.getUser()?.id.toString()
        val userId = preferences.getUser()?.id.toString()
        // The time actually played, in whole seconds and in whole minutes.
        val watched = activityInput.watchedSeconds.toString()
        val watchedMinutes = (activityInput.watchedSeconds / 60).toString()
        val phone = preferences.getPhoneNumber()
        val input = LastVideoActivityInput(userId, phone, watched, watchedMinutes, activityInput.contentId,
            activityInput.viewedMin, activityInput.viewedSec, closedType)
        responseRef.element = (repo.b as ViewershipApiService).recordUserActivity(id, input)

        Log.w("activityRequest", GsonBuilder().setPrettyPrinting().create().toJson(activityInput))
    }
}

/*
 * Serves subtitle, playback-content and country data from two untyped slots that each method casts
 * to the service it needs. The player methods read a as PlayerApiService and b as
 * PreferencesHelper, while fetchCountries reads a as EditProfileApiService. The caller must fill
 * the slots with matching objects before any call, or the cast throws. Results are mapped to UI or
 * domain items, and the subtitle list is also logged as pretty JSON.
 */
package com.google.firebase.crashlytics.internal.common

import android.util.Log
import com.velvira.dalvivio_player.domain.MappedSubtitleItem
import com.velvira.dalvivio_player.domain.PlayerRepository
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.EditProfileApiService
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.domain.EditProfileRepository
import com.talravia.dalvivio.features.main_app.player.data.PlayerApiService
import com.google.gson.GsonBuilder
import mappers.toUiModel
import subtitles.SubtitleTrack
import utils.toTimeSeconds

// Shared two-slot holder: each implemented interface reads [a] and [b] as its own dependencies.
class q_2(
    @JvmField var a: Any?,
    @JvmField var b: Any?
) : EditProfileRepository, PlayerRepository {

    /**
     * Both slots start null, so every method throws at its cast until a and b are assigned.
     */
    constructor() : this(null, null)

    override suspend fun fetchSubtitles(id: String?): List<MappedSubtitleItem> {
        val service = a as PlayerApiService
        val preferencesHelper = b as PreferencesHelper

        // A null id is sent to the service as an empty string.
        val contentId = id ?: ""

        // With no stored user, the safe call gives null and toString turns it into the literal
        // text "null" for both arguments.
        val currentList = service.getSubtitles(
            contentId,
            preferencesHelper.getUser()?.operatorCode.toString(),
            preferencesHelper.getUser()?.id.toString()
        )
        Log.d("SubtitleDebug", "Raw API Response: $currentList")

        return currentList.toMutableList().map { subtitleItem ->
            android.util.Log.d("SubtitleTrackCheck", "ID: ${subtitleItem.id}, Tracks: ${subtitleItem.tracks.size}")
            MappedSubtitleItem(
                tracks = subtitleItem.tracks.map {
                    SubtitleTrack(
                        kind = it.kind,
                        label = it.label,
                        language = it.srclang,
                        src = it.src
                    )
                }.ifEmpty { null },
                introStart = subtitleItem.introStart?.toTimeSeconds(),
                introEnd = subtitleItem.introEnd?.toTimeSeconds(),
                id = subtitleItem.id
            )
        }.apply {
            // Because apply returns the list itself, this logging leaves the result unchanged.
            val afterMapping = GsonBuilder().setPrettyPrinting().create().toJson(this)

            Log.w("SubtitleDebugAfter", afterMapping)
        }
    }

    override suspend fun fetchContentForView(
        contentId: String,
        contentEpisodeId: String?
    ): DalvivioPlayerViewItem? {
        val service = a as PlayerApiService
        val preferencesHelper = b as PreferencesHelper
        val response = service.getContentForView(contentId, preferencesHelper.getUser()?.id.toString())
        val episodes = response?.contentFilesEpisodesDTOs

        // The episode path runs only for an id that is non-empty and not the text "0" or "null".
        // For example, "0" plays as a movie.
        return if (!contentEpisodeId.isNullOrEmpty() && contentEpisodeId != "0" && contentEpisodeId != "null") {
            // يتم جلب مصفوفة الحلقات المتاحة في المشغل عند التعامل مع المسلسلات
            if (!episodes.isNullOrEmpty()) {
                // Every episode is mapped first and passed as the sibling list of the one whose id
                // matches; with no match the result is null.
                val mappedItems = episodes.map {
                    it.toDalvivioPlayerViewItem(preferencesHelper.languageCode, null, true)
                }
                episodes.find { it.id == contentEpisodeId }
                    ?.toDalvivioPlayerViewItem(preferencesHelper.languageCode, mappedItems, true)
            } else {
                // When the response has no episodes, the content is mapped as a single item with
                // no list and the flag false.
                service.getContentForView(contentId, preferencesHelper.getUser()?.id.toString())
                    ?.toDalvivioPlayerViewItem(preferencesHelper.languageCode, null, false)
            }
        } else {
            // تشغيل فيلم
            service.getContentForView(contentId, preferencesHelper.getUser()?.id.toString())
                ?.toDalvivioPlayerViewItem(preferencesHelper.languageCode, null, false)
        }
    }

    // -------- EditProfile repository --------
    // a is the EditProfileApiService, b the PreferencesHelper (ViewModelFactoryProvider, id 10).
    override suspend fun fetchCountries(language: String): List<CountryDtoToUiModel>? {
        // Only a is read here, and each country is mapped with the given language.
        return (a as EditProfileApiService).getCountryCodes().map { it.toUiModel(language) }
    }
}

/*
 * Describes one video read from JSON by Gson and converts lists of such videos into
 * MappedSubtitleItem values. Each Track becomes a SubtitleTrack, and the intro start and end
 * strings pass through toTimeSeconds, with null staying null.
 */
package com.talravia.dalvivio.features.main_app.data.subtitle_models

import androidx.annotation.Keep
import com.velvira.dalvivio_player.domain.MappedSubtitleItem
import com.google.gson.annotations.SerializedName
import subtitles.SubtitleTrack
import utils.toTimeSeconds

@Keep
data class VideoContentSubtitle(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("titleAr") val titleAr: String?,
    @SerializedName("titleEn") val titleEn: String?,
    @SerializedName("titleFr") val titleFr: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("duration") val duration: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("tracks") val tracks: List<Track>,
    @SerializedName("sources") val sources: List<Source>,
    @SerializedName("id") val id: Int,
    @SerializedName("genreAR") val genreAR: String?,
    @SerializedName("genreEN") val genreEN: String?,
    @SerializedName("genreFR") val genreFR: String?,
    @SerializedName("introStart") val introStart: String?,
    @SerializedName("introEnd") val introEnd: String?
) {
    /**
     * Copies the fields one to one, and only srclang changes its name, to language. It uses no
     * state of this instance.
     */
    private fun toSubtitlesTracks(subtitle: Track) : SubtitleTrack {
        return SubtitleTrack(
            kind = subtitle.kind,
            label = subtitle.label,
            language = subtitle.srclang,
            src = subtitle.src
        )
    }

    /**
     * This is a member extension, so it can only be called inside a VideoContentSubtitle scope,
     * for example with(video) { list.toMappedSubtitleList() }.
     */
    fun List<VideoContentSubtitle>.toMappedSubtitleList(): List<MappedSubtitleItem> {
        return filterNotNull().map {
            val tracks = it.tracks.map { subtitle ->
                toSubtitlesTracks(subtitle)
            }
            // An empty tracks list is stored as null, so a video with zero tracks gives tracks =
            // null rather than an empty list.
            MappedSubtitleItem(
                tracks = tracks.ifEmpty { null },
                introStart = it.introStart?.toTimeSeconds(),
                introEnd = it.introEnd?.toTimeSeconds(),
                id = it.id
            )
        }
    }
}

/*
 * Groups subtitle tracks with optional intro start and end values under an integer id.
 */
package com.velvira.dalvivio_player.domain

import androidx.annotation.Keep
import subtitles.SubtitleTrack

@Keep
data class MappedSubtitleItem(
    val tracks: List<SubtitleTrack>?,
    val introStart: Int?,
    val introEnd: Int?,
    val id: Int
)

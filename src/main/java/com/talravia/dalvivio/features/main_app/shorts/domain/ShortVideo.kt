/*
 * A parcelable value for one short video: its ids, stream URL, text, play flag and saved position,
 * plus a duration parsed from free text.
 */
package com.talravia.dalvivio.features.main_app.shorts.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShortVideo(
    val episodeId: String,
    val contentId: String,
    val url: String,
    val isPlaying: Boolean,
    val contentName: String,
    val title: String,
    val description: String,
    val currentPosition: Long,
    val duration: String? = null
) : Parcelable {
    // Takes the first run of digits in the duration text as the minute count
    fun getDurationInMinutes(): Int? {
        if (duration == null) return null
        return Regex("\\d+").find(duration)?.value?.toIntOrNull()
    }

    fun getDurationInMillis(): Long? {
        // For "12 min" this gives 12 * 60 * 1000 = 720000 ms; it is null when the duration is
        // missing, has no digits, or its digits overflow Int.
        return getDurationInMinutes()?.let { it * 60 * 1000L }
    }
}

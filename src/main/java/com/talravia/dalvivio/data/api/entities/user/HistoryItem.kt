/*
 * Describes one viewing-history entry: its names, the episode, playback position in seconds and
 * minutes, and progress, mostly as nullable strings.
 */
package com.talravia.dalvivio.data.api.entities.user

import com.talravia.dalvivio.data.api.entities.categories.SkipDTO
import java.io.Serializable

/**
 * Java serialization of this object also needs SkipDTO to be serializable; skipDTO cannot be null,
 * and free cannot change after construction.
 */
class HistoryItem(
        var id: String?,
        var imageUrl: String?,
        var name_en: String?,
        var name_ar: String?,
        var current_time_in_seconds: String?,
        var current_time_in_minutes: String?,
        var episode_id: String?,
        var previewImageUrl: String?,
        var episode_name_en: String?,
        var episode_name_ar: String?,
        var date: String?,
        var progress_percentage: String?,
        val free: Boolean,
        var skipDTO: SkipDTO
) : Serializable

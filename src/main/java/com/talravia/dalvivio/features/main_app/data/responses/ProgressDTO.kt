/*
 * Holds one progress record for an episode or movie: playback position, percentage, watched flag,
 * media and content URLs, and names and time-left text in three language variants.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep

/**
 * Only the three progressIn fields default to zero, so constructor calls may leave them out.
 */
@Keep
data class ProgressDTO(
    val progressInHours: Int = 0,
    val progressInMinutes: Int = 0,
    val progressInSeconds: Int = 0,
    val nameEn: String?,
    val nameAr: String?,
    val nameFr: String?,
    val timeLeftEn: String?,
    val timeLeftAr: String?,
    val timeLeftFr: String?,
    val current_time_in_minutes: Int,
    val current_time_in_seconds: Int,
    val progress_percentage: Float,
    val watched: Boolean,
    val episodeId: Int,
    val imageUrl: String,
    val duration: Int,
    val contentUrl: String,
    val movie: Boolean
)

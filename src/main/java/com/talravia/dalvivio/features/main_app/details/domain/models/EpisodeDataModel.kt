/*
 * Holds one episode's id, media URLs, text and optional playback progress.
 */
package com.talravia.dalvivio.features.main_app.details.domain.models

import androidx.annotation.Keep

@Keep
data class EpisodeDataModel(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val videoUrl: String,
    val description: String?,
    val duration: String?,
    val progress: Float?
)

package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep

/**
 * id and episode_id may be null while the other fields are required, so mapping code must supply
 * title, imageUrl and progress even when the source lacks them.
 */
@Keep
/**
 * A data class representing continue watching items.
 * @param id The ID of the item.
 * @param contentType The type of the content.
 * @param episode_id The ID of the episode.
 * @param title The title of the item.
 * @param imageUrl The URL of the item's image.
 * @param progress The progress of watching the item.
 * @param isFree Indicates whether the item is free or not.
 * @param isMovie Indicates whether the item is a movie or not.
 */
data class ContinueWatchingModel(
    val id: Int?,
    val contentType: String,
    val episode_id: Int?,
    val title: String,
    val imageUrl: String,
    val progress: Float,
    val isFree: Boolean,
    val isMovie: Boolean,

)

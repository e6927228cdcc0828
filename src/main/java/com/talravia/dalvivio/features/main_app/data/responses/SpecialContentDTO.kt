/*
 * Holds one watched-content entry from a response and converts it into a ContinueWatchingModel,
 * filling null text with empty strings.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel

@Keep
data class SpecialContentDTO(
    val contentType: String?,
    val current_time_in_minutes: Int,
    val current_time_in_seconds: Int,
    val date: String?,
    val episode_name_ar: String?,
    val episode_name_en: String?,
    val free: Boolean,
    val id: Int,
    val episode_id: Int?,
    val imageUrl: String?,
    val name_ar: String?,
    val name_en: String?,
    val previewImageUrl: String?,
    val progress_percentage: Double?,
    val slideImageUrl: String?
) {
    /**
     * Title uses the Arabic fields when language is "ar", otherwise English, appending the episode
     * name only when episode_id is neither null nor -1. Progress scales the percentage to a
     * fraction (45.0 becomes 0.45, null becomes 0). isMovie is true only for a null episode_id.
     */
    fun toContinueWatchingModel(language: String) = ContinueWatchingModel(
        id = id,
        contentType = contentType ?: "",
        episode_id = episode_id,
        title = if (language == "ar") if (episode_id != null && episode_id != -1) "$name_ar ${episode_name_ar}" else name_ar.toString() else if (episode_id != null && episode_id != -1) "$name_en ${episode_name_en}" else name_en.toString(),
        imageUrl = imageUrl ?: "",
        progress = progress_percentage?.toFloat()?.times(0.01F) ?: 0F,
        isFree = free,
        isMovie = episode_id == null,
    )
}

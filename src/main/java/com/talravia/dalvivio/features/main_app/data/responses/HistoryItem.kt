/*
 * Holds one history entry with names in three languages for the content and its episode, playback
 * progress strings and a SkipDTO, and is Serializable; toUserHistoryModel reduces it to a
 * UserHistoryModel in one language.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import java.io.Serializable

@Keep
class HistoryItem(
    var id: String?,
    var imageUrl: String?,
    var name_en: String?,
    var name_ar: String?,
    var name_fr: String?,
    var current_time_in_seconds: String?,
    var current_time_in_minutes: String?,
    var episode_id: String?,
    var previewImageUrl: String?,
    var episode_name_en: String?,
    var episode_name_ar: String?,
    var episode_name_fr: String?,
    var date: String?,
    var progress_percentage: String?,
    var slideImageUrl: String?,
    val free: Boolean,
    var skipDTO: SkipDTO
): Serializable {

    /**
     * Language "ar" or "fr" selects those names, any other value falls back to English, and null
     * names become "". An episode_id of null or "-1" yields a null episodeId, and imageUrl comes
     * from previewImageUrl.
     */
    fun toUserHistoryModel(language: String): UserHistoryModel {
        return UserHistoryModel(
            contentId = this.id ?: "",
            episodeId = if (this.episode_id != null && this.episode_id != "-1") this.episode_id else null,
            imageUrl = this.previewImageUrl,
            name = if (language == "ar") this.name_ar.orEmpty() else if (language == "fr") this.name_fr.orEmpty() else this.name_en.orEmpty(),
            date = this.date.orEmpty(),
            episodeName = if (language == "ar") this.episode_name_ar.orEmpty() else if (language == "fr") this.episode_name_fr.orEmpty() else this.episode_name_en.orEmpty()
        )
    }
}

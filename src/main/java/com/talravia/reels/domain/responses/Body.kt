/*
 * Bilingual reel payload converted to ReelDataModel by choosing the title language. The Any-typed
 * sources and tracks are not used by the mapping.
 */
package com.talravia.reels.domain.responses

import androidx.annotation.Keep
import com.talravia.reels.domain.models.ReelDataModel

@Keep
data class Body(
    val author: String,
    val duration: String,
    val fullContentFileId: Int,
    val fullContentId: Int,
    val fullContentNameAr: String,
    val fullContentNameEn: String,
    val id: Int,
    val mp4: String,
    val poster: String,
    val reelsContentId: Int,
    val sources: Any,
    val title: String,
    val titleAr: String,
    val titleEn: String,
    val tracks: Any,
    val type: String
) {
    /**
     * Only the exact code "ar" selects titleAr; any other value, "AR" included, yields titleEn.
     * snippetName is always set empty.
     */
    fun toReelDataModel(language: String): ReelDataModel {
        return ReelDataModel(
            id = id,
            videoUrl = mp4,
            avatarUrl = poster,
            title = if (language == "ar") titleAr else titleEn,
            fullContentId = fullContentId,
            snippetName = ""
        )
    }
}

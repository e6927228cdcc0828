/*
 * Reel item returned by getReelsV2, with flat snake_case fields. A single language code picks both
 * the title and the snippet name.
 */
package com.talravia.reels.domain.responses

import androidx.annotation.Keep
import com.talravia.reels.domain.models.ReelDataModel

@Keep
data class Reel(
    val content_url: String,
    val full_content_ar_name: String,
    val full_content_en_name: String,
    val full_content_file_id: Int,
    val full_content_id: Int,
    val is_free: Boolean,
    val preview_image: String,
    val snippet_ar_name: String,
    val snippet_content_file_id: Int,
    val snippet_en_name: String
) {
    /**
     * The model id comes from snippet_content_file_id, while fullContentId keeps full_content_id.
     * For example, "ar" takes the Arabic pair and any other code takes the English pair.
     */
    fun toReelDataModel(language: String): ReelDataModel {
        return ReelDataModel(
            id = snippet_content_file_id,
            videoUrl = content_url,
            avatarUrl = preview_image,
            title = if (language == "ar") full_content_ar_name else full_content_en_name,
            fullContentId = full_content_id,
            snippetName = if (language == "ar") snippet_ar_name else snippet_en_name
        )
    }
}

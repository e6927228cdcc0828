/*
 * Holds one result shown before typing and maps it to VideoModel the same way as the keyword
 * model.
 */
package com.talravia.dalvivio.features.main_app.search.domain

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

@Keep
data class SearchResultModel(
    val id: String,
    val contentType: String,
    val imageUrl: String,
    val isFree: Boolean
) {

    /**
     * Arguments are passed by position, so their order must match VideoModel; the third is always
     * empty.
     */
    fun toVideoModel(): VideoModel {
        return VideoModel(
            id,
            contentType,
            "",
            isFree,
            imageUrl,
        )
    }

}

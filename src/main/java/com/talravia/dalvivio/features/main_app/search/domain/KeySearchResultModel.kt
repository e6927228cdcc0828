/*
 * Holds one keyword-search hit and converts it into the VideoModel used by other screens.
 */
package com.talravia.dalvivio.features.main_app.search.domain

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

@Keep
data class KeySearchResultModel(
    val id: String,
    val contentType: String,
    val imageUrl: String,
    val isFree: Boolean
) {

    /**
     * Arguments are passed by position, so their order must match VideoModel's constructor; the
     * third is always an empty string.
     */
    fun toKeyVideoModel(): VideoModel {
        return VideoModel(
            id,
            contentType,
            "",
            isFree,
            imageUrl,
        )
    }

}

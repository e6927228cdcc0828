/*
 * Builds the app-side reel from the Body and Reel mappers. Its ShareableContent properties are
 * computed getters over the constructor fields.
 */
package com.talravia.reels.domain.models

import androidx.annotation.Keep
import com.talravia.reels.utils.ShareableContent

@Keep
data class ReelDataModel(
        val id: Int,
        val videoUrl: String,
        val avatarUrl: String,
        val title: String,
        val fullContentId: Int,
        val snippetName: String
) : ShareableContent {
        // ShareableContent interface implementation
        override val shareContentId: Int get() = fullContentId
        override val shareTitle: String get() = title
        /**
         * The model has no description field, so sharing repeats the title as the description.
         */
        override val shareDescription: String get() = title
        override val shareImageUrl: String get() = avatarUrl
        override val shareDisplayName: String get() = snippetName
}

package com.talravia.reels.domain.models

import androidx.annotation.Keep
import com.talravia.reels.utils.ShareableContent

/**
 * Reels from both endpoints are mapped into this model, so the player and sharing code use a
 * single type.
 */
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
        override fun getShareContentId(): Int = fullContentId
        override fun getShareTitle(): String = title
        /**
         * The description reuses the title because the reel carries no separate description text.
         */
        override fun getShareDescription(): String = title
        override fun getShareImageUrl(): String = avatarUrl
        override fun getShareDisplayName(): String = snippetName
}

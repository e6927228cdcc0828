/*
 * Lists what a shareable item exposes for sharing: image URL, title, description, display name and
 * a numeric content id.
 */
package com.talravia.reels.utils

import androidx.annotation.Keep

@Keep
interface ShareableContent {
    val shareImageUrl: String
    val shareTitle: String
    val shareDescription: String
    val shareDisplayName: String
    val shareContentId: Int
}

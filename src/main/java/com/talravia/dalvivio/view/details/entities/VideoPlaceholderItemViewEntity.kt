/*
 * Holds the same text fields as VideoItemViewEntity but no free flag, and reports the
 * video_item_recycler_shimmer layout instead.
 */
package com.talravia.dalvivio.view.details.entities

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import java.io.Serializable

/**
 * Every parameter has a default, so VideoPlaceholderItemViewEntity() can be built with no
 * arguments and all its fields are empty strings.
 */
data class VideoPlaceholderItemViewEntity(
    val id: String? = "",
    val imageUrl: String? = "",
    val name_en: String? = "",
    val name_ar: String? = "",
    val contentType: String? = "",
    val genre_en: String? = "",
    val category_en: String? = "",
    val genre_ar: String? = "",
    val category_ar: String? = "",
    val category_id: String? = ""
) : Serializable, AbstractItemViewEntity {
    override fun getLayResId(): Int {
        return R.layout.video_item_recycler_shimmer
    }
}

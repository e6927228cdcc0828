/*
 * Describes one video entry as a serializable list item bound to the video_item_recycler layout,
 * with English and Arabic names, genres and categories.
 */
package com.talravia.dalvivio.view.details.entities

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import java.io.Serializable

/**
 * Unlike the text fields, free has no default, so every construction must supply it.
 */
data class VideoItemViewEntity(
    val id: String? = "",
    val imageUrl: String? = "",
    val name_en: String? = "",
    val name_ar: String? = "",
    val contentType: String? = "",
    val genre_en: String? = "",
    val category_en: String? = "",
    val genre_ar: String? = "",
    val category_ar: String? = "",
    val category_id: String? = "",
    val free: Boolean
) : Serializable, AbstractItemViewEntity {
    override fun getLayResId(): Int {
        return R.layout.video_item_recycler
    }
}

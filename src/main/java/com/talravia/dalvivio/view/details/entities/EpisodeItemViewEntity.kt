/*
 * Holds one episode's fields as a Java-serializable list item, pairing them with the episode_item
 * layout that getLayResId reports to code working with AbstractItemViewEntity.
 */
package com.talravia.dalvivio.view.details.entities

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import java.io.Serializable

/**
 * Every property is nullable but defaults to an empty string, so any omitted argument reads as
 * empty, not null.
 */
data class EpisodeItemViewEntity(
    val id: String? = "",
    val imageUrl: String? = "",
    val name_en: String? = "",
    val name_ar: String? = "",
    val nameEn: String? = "",
    val nameAr: String? = "",
    val contentUrl: String? = "",
    val duration: String? = "",
    val description_en: String? = "",
    val description_ar: String? = "",
    val descriptionEn: String? = "",
    val descriptionAr: String? = ""
) : Serializable, AbstractItemViewEntity {

    override fun getLayResId(): Int {
        return R.layout.episode_item
    }
}

/*
 * Carries the display data for one content item: an id, an image URL, English and Arabic names,
 * genre and category labels, free and featured flags and a video URL. The featured flag alone
 * decides which row layout getLayResId returns. Being Serializable, it can be written out with
 * standard Java serialization.
 */
package com.talravia.dalvivio.view.home.categories

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance can be built from only the fields at
 * hand; the nullable types still accept an explicit null.
 */
data class ContentItemViewEntity(val id: String? = "",
                                 val imageUrl: String? = "",
                                 val name_en: String? = "",
                                 val name_ar: String? = "",
                                 val contentType: String? = "",
                                 val genre_en: String? = "",
                                 val category_en: String? = "",
                                 val genre_ar: String? = "",
                                 val category_ar: String? = "",
                                 val category_id: String? = "",
                                 var isFeaturedVideo: Boolean? = false,
                                 var isFree: Boolean = false,
                                 var videoUrl: String? = "") : Serializable, AbstractItemViewEntity {

    override fun getLayResId(): Int {
        // Comparing with true makes a null flag count as false, so only an explicit true selects
        // the featured layout; because isFeaturedVideo is a var, the chosen layout changes if the
        // flag is reassigned.
        return if (isFeaturedVideo == true)
            R.layout.featured_video_item
        else
            R.layout.child_recycler
    }

}

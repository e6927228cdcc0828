/*
 * Bundles a category's id, English and Arabic names and its content items, and supplies the layout
 * for its row through getLayResId.
 */
package com.talravia.dalvivio.view.home.categories

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import java.io.Serializable

data class CategoryItemViewEntity(val id: String,
                                  val name: String,
                                  val name_ar: String,
                                  val contentDTOs: List<ContentItem>) : Serializable, AbstractItemViewEntity {

    /**
     * Always returns the same nested-list layout, whether contentDTOs holds many items or none.
     */
    override fun getLayResId(): Int {
        return R.layout.parent_recycler_view
    }

}

/*
 * Groups an id, two name strings and three lists; sliderDTOs and contentDTOs share the ContentItem
 * type, while categoryDTOs holds CategoryItem.
 */
package com.talravia.dalvivio.data.api

import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.categories.ContentItem

data class FavouriteResponse(
    val id: String,
    val name: String,
    val name_ar: String,
    val sliderDTOs: List<ContentItem>,
    val contentDTOs: List<ContentItem>,
    val categoryDTOs: List<CategoryItem>
)

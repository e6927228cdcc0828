/*
 * Describes a category with English and Arabic names, its slider, content and special content
 * lists, and child categories of the same type. Any of these lists may be null.
 */
package com.talravia.dalvivio.data.api.entities.categories

class CategoryItem
    (val id: String,
          val name: String,
          val name_ar: String,
          val sliderDTOs: List<ContentItem>?, val contentDTOs: List<ContentItem>?,
          val specialContentDTOs: List<ContentItem>?,
          val categoryDTOs: List<CategoryItem>?
)

/*
 * Carries one category: names in three languages, image, SEO block, content list and page counts,
 * all nullable.
 */
package com.talravia.dalvivio.features.main_app.home.data.category_id_response

import androidx.annotation.Keep

@Keep
data class CategoryByIdResponse(
    val categoryDTOs: List<Any?>?,
    val categorySEO: CategorySEO?,
    val contentDTOs: List<ContentDTO?>?,
    val currentPages: Int?,
    val id: Int?,
    val imageUrl: String?,
    val large: Boolean?,
    val name: String?,
    val name_ar: String?,
    val name_fr: String?,
    val numberOfPages: Int?,
    val sliderDTOs: List<Any?>?
)

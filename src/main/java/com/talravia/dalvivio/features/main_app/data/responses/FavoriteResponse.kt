/*
 * Carries a favorites payload: an id, optional English and Arabic names, and nullable slider,
 * content and category lists.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep

@Keep
data class FavoriteResponse(
    val id: String,
    val name: String?,
    val name_ar: String?,
    val sliderDTOs: List<ContentItem>?,
    val contentDTOs: List<ContentItem>?,
    val categoryDTOs: List<CategoryResponse>?,
)

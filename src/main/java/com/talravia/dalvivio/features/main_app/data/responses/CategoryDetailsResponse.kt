/*
 * Holds a category id, nullable plain, Arabic, English and French names, and optional content
 * items.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep

@Keep
data class CategoryDetailsResponse(
    val id: String,
    val name: String?,
    val name_ar: String?,
    val name_en: String?,
    val name_fr: String?,
    val contentDTOs: List<ContentItem>?,
)

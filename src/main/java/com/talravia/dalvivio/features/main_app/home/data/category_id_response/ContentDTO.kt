/*
 * Holds one content item: Arabic, English and French text, media URLs, access flags and playback
 * progress, with every property nullable so absent values read as null.
 */
package com.talravia.dalvivio.features.main_app.home.data.category_id_response

import androidx.annotation.Keep

/**
 * Keeps the class and its property names from being stripped or renamed by code shrinking.
 */
@Keep
data class ContentDTO(
    val category_ar: String?,
    val category_en: String?,
    val category_fr: String?,
    val contentTitleImage: Any?,
    val contentType: String?,
    val current_time_in_seconds: String?,
    val description_ar: Any?,
    val description_en: Any?,
    val description_fr: Any?,
    val duration: Any?,
    val episode_id: Int?,
    val favorite: Boolean?,
    val free: Boolean?,
    val genre_ar: String?,
    val genre_en: String?,
    val genre_fr: String?,
    val id: Int?,
    val imageUrl: String?,
    val name_ar: String?,
    val name_en: String?,
    val name_fr: Any?,
    val premium: Boolean?,
    val progress_percentage: Int?,
    val slideImageUrl: String?,
    val type: Any?,
    val videoUrl: Any?
)

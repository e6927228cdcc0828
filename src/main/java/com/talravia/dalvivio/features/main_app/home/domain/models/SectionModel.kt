package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep

/**
 * Only id and data are required; artists, categoryLayout and imageUrl default to null, so a
 * section built from videos alone leaves them unset.
 */
@Keep
/**
 * Data class representing a section model.
 *
 * @property id The ID of the section.
 * @property categoryType The type of category for the section.
 * @property title The title of the section.
 * @property data The list of videos associated with the section.
 * @property artists The list of artists associated with the section.
 * @property categoryLayout Indicates whether the category layout is applied.
 * @property imageUrl The URL of the image associated with the section.
 */
data class SectionModel(
    val id: String,         // Section ID
    val categoryType: String?,     // Category type
    val title: String?,       // Section title
    val data: List<VideoModel>,   // List of videos
    val artists: List<ArtistModel>? = null,
    val categoryLayout: Boolean? = null,
    val imageUrl: String? = null,
)

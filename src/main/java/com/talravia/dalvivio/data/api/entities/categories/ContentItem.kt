/*
 * Mutable Serializable model for one playable content entry, reused for its own episodes and
 * recommended items; nearly every field is nullable or defaulted, so a partly filled item can be
 * built, with skip, progress and user image data held in nested objects.
 */
package com.talravia.dalvivio.data.api.entities.categories

import com.talravia.dalvivio.view.home.categories.CastList
import java.io.Serializable

/**
 * Every parameter except skipDTO has a default, so each call must pass skipDTO, even as null.
 * Names and descriptions appear in both underscore and camelCase spellings with _en/_ar pairs, and
 * progress values here are Strings.
 */
class ContentItem(
    var id: String? = null,
    var imageUrl: String? = null,
    var name_en: String? = null,
    var name_ar: String? = null,
    var nameEn: String?= null,
    var nameAr: String?= null,
    var genre_en: String? = null,
    var genre_ar: String? = null,
    var category_en: String? = null,
    var category_ar: String? = null,
    var contentType: String? = null,
    var duration: String? = null,
    var productionYear: String? = null,
    var cast_ar: String? = null,
    var cast_en: String? = null,
    var description_en: String? = null,
    var description_ar: String? = null,
    var descriptionEn: String? = null,
    var descriptionAr: String? = null,
    var rating: Float? = null,
    var episode_id: String? = null,
    var contentUrl: String? = null,
    var favorite: Boolean? = null,
    var isFeaturedVideo: Boolean? = null,
    var contentFilesEpisodesDTOs: List<ContentItem> = emptyList(), // Nested list of episodes
    var recommendedContents: List<ContentItem> = emptyList(), // Nested list for recommended content
    var progress_percentage: String? = null,
    var date: String? = null,
    var current_time_in_seconds: String? = null,
    var current_time_in_minutes: String? = null,
    var quality: String? = null,
    var free: Boolean = false,
    var videoUrl : String = "",
    var castList : MutableList<CastList> = mutableListOf(),
    var skipDTO: SkipDTO?,
    var likes : Int = 0,
    var like: Boolean? = null,
    var progressDTO: ProgressDTO? = null,

    var userImageDetails: UserImageDetails? = null

) : Serializable

/*
 * Holds one slider entry as Gson parses it from JSON, with the JSON keys set by the SerializedName
 * tags, and maps it to a SliderItemModel for one language code. Null strings become empty strings
 * and null flags become false during mapping. The language code chooses which genre, duration and
 * name fields are used.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import com.talravia.dalvivio.domain.AppLanguage
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.google.gson.annotations.SerializedName

@Keep
data class SliderItemResponse(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name_en")
    var nameEn: String?,

    @SerializedName("name_ar")
    var nameAr: String?,

    @SerializedName("imageUrl")
    var imageUrl: String?,

    @SerializedName("videoUrl")
    var videoUrl: String?,

    @SerializedName("contentType")
    var contentType: String? = null,

    @SerializedName("category_en")
    var categoryEn: String?,

    @SerializedName("category_ar")
    var categoryAr: String?,

    @SerializedName("category_fr")
    var categoryFr: String?,

    @SerializedName("genre_en")
    var genreEn: String?,

    @SerializedName("genre_ar")
    var genreAr: String?,

    @SerializedName("genre_fr")
    var genreFr: String?,

    @SerializedName("episode_id")
    var episodeId: Int? = null,

    @SerializedName("current_time_in_seconds")
    var currentTimeInSeconds: String? = null,

    @SerializedName("premium")
    var premium: Boolean? = null,

    @SerializedName("description_en")
    var descriptionEn: String? = null,

    @SerializedName("description_ar")
    var descriptionAr: String? = null,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("durationEn")
    var durationEN: String? = null,

    @SerializedName("durationFr")
    var durationFr: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("slideImageUrl")
    var slideImageUrl: String?,

    @SerializedName("favorite")
    var favorite: Boolean? = null,

    @SerializedName("progress_percentage")
    var progressPercentage: Int? = null,

    @SerializedName("free")
    var free: Boolean? = null,

    @SerializedName("productionYear")
    var productionYear: Int? = null
) {
    // The language is compared with AppLanguage values for description and name, but with the
    // literals "ar", "en" and "fr" for duration. An unknown code falls back to English text for
    // description and name, while its duration is empty.
    fun toSliderItemModel(language: String): SliderItemModel {
        // The duration string joins the year and the length with two spaces. For example, "en"
        // with productionYear 2020 and durationEN "90 min" gives "2020  90 min  ", and a null
        // productionYear prints as "null".
        return SliderItemModel(
            contentId = id,
            contentType = contentType ?: "",
            videoUrl = videoUrl ?: "",
            imagePreview = imageUrl ?: "",
            isFavorite = favorite ?: false,
            isFree = free ?: false,
            description = when (language) {
                // Genre, not category, fills description, with a leading space. For Arabic with
                // genreAr = null this gives " ".
                AppLanguage.AR.value -> " ${genreAr ?: ""}"
                AppLanguage.FR.value -> " ${genreFr ?: ""}"
                else -> " ${genreEn ?: ""}"
            },
            episode_id = episodeId,
            duration = when (language) {
                "ar" -> "${productionYear.toString()}  $duration "
                "en" -> "${productionYear.toString()}  $durationEN  "
                "fr" -> "${productionYear.toString()}  $durationFr"
                else -> ""
            },
            contentName = when (language) {
                // Unlike the other text fields, nameAr is passed on as it is, so a null name stays
                // null.
                AppLanguage.AR.value -> nameAr
                // French uses nameEn because this response has no French name field.
                AppLanguage.FR.value -> nameEn
                else -> nameEn
            }

        )

    }
}

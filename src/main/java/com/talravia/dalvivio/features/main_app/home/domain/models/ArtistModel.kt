package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
/**
 * Data class representing an artist.
 *
 * @property id The ID of the artist.
 * @property imageUrl The URL of the artist's image.
 * @property nameEn The name of the artist in English.
 * @property nameAr The name of the artist in Arabic.
 * @property nameFr The name of the artist in French.
 */
data class ArtistModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("img_url")
    val imageUrl: String?,
    @SerializedName("nameEN")
    val nameEn: String?,
    @SerializedName("nameAR")
    val nameAr: String?,
    @SerializedName("nameFR")
    val nameFr: String?,
) {
    /**
     * Function to get the name of the artist based on the given language.
     *
     * @param language The language code.
     * @return The name of the artist in the given language.
     */
    fun getNameByLanguage(language: String): String {
        // Only exact lowercase "ar", "en" or "fr" match, so "EN" or "en-US" yields "". A missing
        // name also yields "", so callers never receive null.
        return when (language) {
            "ar" -> nameAr ?: ""
            "en" -> nameEn ?: ""
            "fr" -> nameFr ?: ""
            else -> ""
        }
    }
}

/*
 * Holds a category with nested categories, artists and several content lists, and turns it into a
 * SectionModel. toSection picks text by language code and maps only contentDTOs into VideoModel
 * items; it never reads sliderDTOs, specialContentDTOs or categoryDTOs. Artists, categoryLayout
 * and imageUrl pass through unchanged.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import android.util.Log
import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateOf
import com.talravia.dalvivio.features.main_app.home.domain.models.ArtistModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

/**
 * Only name_ar is a var, so it is the one field that can change after construction.
 */
@Keep
class CategoryResponse(
    val id: String,
    val categoryType: String?,
    val name: String?,
    var name_ar: String?,
    val name_fr: String?,
    val sliderDTOs: List<ContentItem>?,
    val contentDTOs: List<ContentItem>?,
    val specialContentDTOs: List<ContentItem>?,
    val categoryDTOs: List<CategoryResponse>?,
    val artists: List<ArtistModel>?,
    val categoryLayout: Boolean? = false,
    val imageUrl: String? = null
) {
    /**
     * Language codes match exactly, so "en" reads name (there is no name_en here) and "de" or "AR"
     * gives "". Null item id, contentType and episode_id become "", and null contentDTOs gives an
     * empty list. The free badge shows only for free items when isPremium is false: free=true,
     * isPremium=false gives true, and isPremium=true always gives false. isFavourite starts true
     * only when favorite is exactly true, so null gives false. Each call logs name_ar at error
     * level under tag _Lang.
     */
    fun toSection(language: String, isPremium: Boolean) =
        SectionModel(
            id = id,
            categoryType = categoryType,
            title = when (language) {
                "ar" -> name_ar
                "en" -> name
                "fr" -> name_fr
                else -> null
            } ?: "",
            data = contentDTOs?.map { item ->
                VideoModel(
                    id = item.id ?: "",
                    contentType = item.contentType ?: "",
                    episode_id = item.episode_id ?: "",
                    isFree = item.free,
                    imageUrl = item.imageUrl,
                    title = when (language) {
                        "ar" -> item.name_ar
                        "en" -> item.name_en
                        "fr" -> item.name_fr
                        else -> null
                    } ?: "",
                    description = when (language) {
                        "ar" -> item.description_ar
                        "en" -> item.description_en
                        "fr" -> item.description_fr
                        else -> null
                    } ?: "",
                    freeBadgeVisibility = !isPremium && item.free,
                    isFavourite = mutableStateOf(item.favorite == true)
                )
            } ?: emptyList(),
            artists = artists,
            categoryLayout = categoryLayout,
            imageUrl = imageUrl
        ).also { Log.e("_Lang", "$name_ar") }
}

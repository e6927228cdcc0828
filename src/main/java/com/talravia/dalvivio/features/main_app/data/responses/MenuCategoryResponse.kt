/*
 * Holds a menu category with optional names in three languages and an image URL, and maps it to a
 * CategoryModel.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel

@Keep
class MenuCategoryResponse (
    val id: String,
    val name: String?,
    val name_ar: String?,
    val name_fr: String?,
    val imageUrl: String?
) {
    fun toCategoryModel(language: String): CategoryModel {
        // Only "ar", "en" and "fr" pick a name; any other language code, or a null name, gives an
        // empty title.
        val categoryName = when (language) {
            "ar" -> name_ar ?: ""
            "en" -> name ?: ""
            "fr" ->  name_fr ?: ""
            else -> ""
        }
        return CategoryModel(
            id = id,
            title = categoryName,
            imageUrl = imageUrl
        )
    }
}

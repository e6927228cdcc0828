package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep

/**
 * isSelected is a var, so selection can change in place without copying; instances held in sets or
 * used as map keys change their hash when it flips.
 */
@Keep
/**
 * Data class representing a category model with its associated properties.
 *
 * @property id The unique identifier of the category.
 * @property title The title or name of the category.
 * @property isSelected Indicates whether the category is currently selected or not.
 * @property imageUrl The URL of the image representing the category.
 */
data class CategoryModel(
    val id: String, // ID of the category
    val title: String, // Title of the category
    var isSelected: Boolean = false, // Indicates whether the category is selected
    val imageUrl: String? = null // URL of the image associated with the category
) {
    /**
     * The empty companion object lets other code attach extension members such as factory
     * functions to CategoryModel.
     */
    companion object
}

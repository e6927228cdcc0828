package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep

/**
 * What the category details screen opens, carried as JSON in its route's "navigation_data"
 * argument: a category of the home, or an artist whose contents it lists.
 */
@Keep
data class NavigationDataModel(
    val id: String,
    val title: String?,
    // True for an artist: the screen loads the artist's contents instead of a category.
    val isArtist: Boolean = false
)

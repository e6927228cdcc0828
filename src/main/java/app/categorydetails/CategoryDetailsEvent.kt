package app.categorydetails

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the category details screen.
 */
sealed class CategoryDetailsEvent : ViewEvent

// Load a category's details and then its videos.
data class CategoryDetailsById(val categoryId: String) : CategoryDetailsEvent()

// Open the details screen of a tapped video.
data class ToDetailsScreenEvent(val videoId: String) : CategoryDetailsEvent()

// Load the content of an artist.
data class ArtistsContentById(val artistId: String) : CategoryDetailsEvent()

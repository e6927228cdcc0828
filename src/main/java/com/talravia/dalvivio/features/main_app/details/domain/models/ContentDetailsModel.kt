/*
 * Holds one title's details, episodes, recommendations and progress, and exposes them for sharing.
 * Favourite status is kept in Compose state, so composables that read isFavorite redraw when it is
 * toggled.
 */
package com.talravia.dalvivio.features.main_app.details.domain.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import com.talravia.reels.utils.ShareableContent
import com.talravia.dalvivio.features.main_app.data.responses.ProgressDTO
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

@Keep
@Stable
class ContentDetailsModel(
    val id: String,
    val contentType: String,
    val videoUrl: String?,
    val imageUrl: String?,
    val contentName: String,
    val genreName: String,
    val duration: String?,
    val releaseYear: String,
    val description: String,
    val cast: List<String>,
    val isFree: Boolean,
    isFavorite: Boolean,
    val rate: Float,
    val episodes: List<EpisodeDataModel>?,
    val recommendedItems: List<VideoModel>?,
    var progressDTO: ProgressDTO? = null,
    val episode: String?,
    val minutesRemaining: String?,
    val trailer: String?
) : ShareableContent {

    /**
     * It is false only until init copies the constructor flag into it.
     */
    private val isFavoriteState = mutableStateOf(false)

    var isFavorite: Boolean
        get() = isFavoriteState.value
        set(value) {
            isFavoriteState.value = value
        }

    init {
        // The constructor parameter shadows the property here, so the passed flag goes through the
        // setter into the state.
        this.isFavorite = isFavorite
    }

    /**
     * A null or empty episode list counts as a film.
     */
    fun isFilm(): Boolean = episodes.isNullOrEmpty()

    override val shareContentId: Int get() {
        // Ids that are not numbers map to 0: "42" gives 42 and "abc" gives 0.
        return id.toIntOrNull() ?: 0
    }


    override val shareDisplayName: String get() {
        return contentName
    }

    override val shareTitle: String get() {
        return contentName
    }

    override val shareImageUrl: String get() {
        // A null imageUrl becomes the string "null".
        return imageUrl.toString()
    }

    override val shareDescription: String get() {
        return description
    }
}

package app.home.actions

/**
 * Event for PlayItem - play a video item.
 */
data class PlayItem(
    val contentId: String,
    val contentType: String,
    val isFree: Boolean,
    val episodeId: Int?
) : HomeEvent()

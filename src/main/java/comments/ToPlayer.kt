package comments

import app.reels.ui.HomeEvent

/**
 * Event to open the player; episodeId is null when no episode applies.
 */
data class ToPlayer(
    val contentFileId: String,
    val episodeId: String?
) : HomeEvent()

package app.home.actions

import app.reels.ui.NavigationEffect

/**
 * Effect for ToPlayer - navigate to the video player screen.
 */
data class ToPlayer(
    val contentId: String,
    val episodeId: String?
) : NavigationEffect()

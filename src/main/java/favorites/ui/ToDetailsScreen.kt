package favorites.ui

import app.reels.ui.HomeEvent

/**
 * Home event asking to open the details screen for one content id.
 */
data class ToDetailsScreen(val contentId: String) : HomeEvent()

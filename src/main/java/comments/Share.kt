package comments

import app.reels.ui.HomeEvent

/**
 * Event asking the screen to share the given URL.
 */
data class Share(val url: String) : HomeEvent()

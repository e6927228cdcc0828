package app.reels.ui

data class
/**
 * Reels event carrying the full link and title to share.
 */
ShareContent(val longUrl: String, val contentTitle: String): ReelsEvent()

package reels

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events the reels screen sends to ReelsViewModel.
 */
abstract class ReelsEvent : ViewEvent

/**
 * Loads the reels list; sent when the view model starts and again after an error.
 */
object LoadReels : ReelsEvent()

/**
 * Asks for a short link to [deepLink]; the reel's [title] goes with the shared text.
 */
data class SharEvent(val deepLink: String, val title: String) : ReelsEvent()

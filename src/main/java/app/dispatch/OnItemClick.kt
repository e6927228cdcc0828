/*
 * Event raised when a history item's thumbnail is tapped, carrying the content id and an optional
 * episode id.
 */
package app.dispatch

data class OnItemClick(
    val contentId: String,
    val episodeId: String?,
) : UserHistoryEvent()

/*
 * Immutable record of viewed minutes and seconds, plus content id, type, duration, genre and close
 * action.
 */
package app.player.overlay

data class Result(
    val viewedMin: Int,
    val viewedSec: Int,
    val minutes: Long,
    val seconds: Long,
    val contentId: String,
    val type: String,
    val contentDuration: Int,
    val genre: String,
    val playerCloseAction: String,
)

/*
 * HomeEvent carrying a share link and the title to show with it.
 */
package app.reels.ui
import app.home.actions.HomeEvent

data class
Share(val url: String, val contentTitle: String): HomeEvent()

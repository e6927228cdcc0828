package app.home.actions

import app.reels.ui.NavigationEffect

/**
 * Effect for ToDetails - navigate to details screen.
 */
data class ToDetails(
    val contentId: String
) : NavigationEffect()

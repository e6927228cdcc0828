package app.home.actions

/**
 * Event for UnFavoriteItem
 */
data class UnFavoriteItem(
    val contentId: String
) : HomeEvent()

package app.home.actions

/**
 * Event for FavoriteItem
 */
data class FavoriteItem(
    val contentId: String
) : HomeEvent()

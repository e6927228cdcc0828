package app.home.actions

/**
 * Event for ClickItem - click on video item event.
 */
data class ClickItem(
    val contentId: String
) : HomeEvent()

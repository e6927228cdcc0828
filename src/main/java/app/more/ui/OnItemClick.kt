package app.more.ui

import menu.MenuOption

/**
 * Event sent to the view model when a menu option is tapped.
 */
data class OnItemClick(
    val option: MenuOption
) : MoreEvent()

/*
 * A MoreEvent that carries the tapped menu option to the view model.
 */
package app.more.ui

import menu.MenuOption
import more.MoreEvent

data class OnItemClick(
    val option: MenuOption
) : MoreEvent()

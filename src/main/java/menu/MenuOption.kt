package menu

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * One row of the more menu: its icon, its title and the side effect sent when it is tapped.
 */
data class MenuOption(
    val iconRes: Int,
    val titleRes: Int,
    val target: ViewSideEffect
)

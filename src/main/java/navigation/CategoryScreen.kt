/*
 * Defines the bottom-bar tabs as singleton objects of one sealed class. Each object pairs a
 * navigation route string with resource ids for its icon and label. Routes must stay distinct,
 * since destinations are matched by route.
 */
package navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talravia.dalvivio.R

/**
 * A tab of the main screen's bottom bar: its navigation route, its icon and its title.
 */
sealed class CategoryScreen(
    val route: String,
    @DrawableRes val icon: Int?,
    @StringRes val title: Int?
)

// The home tab; its route is the start destination of the main graph.
object TabScreen : CategoryScreen("home", R.drawable.ic_nav_home, R.string.home)

// The other tabs are routed by their class names, as isCurrentRouteTabScreen checks them.
object SearchScreen : CategoryScreen("SearchScreen", R.drawable.ic_nav_search, R.string.search)

/**
 * icon and title are nullable in the base class, but every tab here supplies both.
 */
object ReelsScreen : CategoryScreen("ReelsScreen", R.drawable.ic_nav_reels, R.string.reels)

object FavoritesScreen : CategoryScreen("FavoritesScreen", R.drawable.ic_nav_favorites, R.string.favorites)

object MoreScreen : CategoryScreen("MoreScreen", R.drawable.ic_nav_more, R.string.more)

/*
 * emptyViewVisibility defaults from favorites, with null giving false and an empty list giving
 * true; copy() passes the old value, so it is not recomputed.
 */
package favorites.ui

import com.talravia.dalvivio.base.ViewState

data class FavoritesViewState(
    val loading: Boolean = false,
    val favorites: List<Any>? = null,
    val isRefreshing: Boolean = false,
    val emptyViewVisibility: Boolean = favorites?.isEmpty() == true
) : ViewState {
    override fun toString(): String =
        "State(loading=$loading, favorites=$favorites, isRefreshing=$isRefreshing, emptyViewVisibility=$emptyViewVisibility)"
}

package favorites.ui

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effect of the empty favourites view's button: the screen hands it to its host navigation.
 */
object EmptyFavoritesEffect : ViewSideEffect

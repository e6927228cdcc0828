/*
 * Event carrying the clicked card's id, sent by FavoritesList.
 */
package favorites.ui

data class OnItemClick(val itemId: String) : FavoritesEvent()

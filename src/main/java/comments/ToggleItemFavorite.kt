/*
 * Details action setting an item's favorite flag to isFavorite.
 */
package comments

data class ToggleItemFavorite(val id: String, val isFavorite: Boolean) : DetailsAction()

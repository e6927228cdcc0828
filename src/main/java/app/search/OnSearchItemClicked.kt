/*
 * Search event that carries the id of a clicked result item.
 */
package app.search

data class OnSearchItemClicked(val itemId: String) : SearchEvent()

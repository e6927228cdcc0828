/*
 * Search event that asks for a search using the given keyword text.
 */
package app.search

data class SearchByKeyword(val keyword: String) : SearchEvent()

/*
 * Ignores its input and returns a new SearchState with only loading set.
 */
package app.search

object LoadingStateReducer {
    val LOADING_REDUCER: (SearchState) -> SearchState = {
        SearchState(loading = true)
    }
}

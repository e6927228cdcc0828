/*
 * Ignores the incoming state and returns a fresh one: invokeId 0 gives loading and any other id
 * gives refreshing, with favorites reset to null.
 */
package favorites.ui

class FavoritesStateReducer(val invokeId: Int) : (FavoritesViewState) -> FavoritesViewState {

    override fun invoke(fakeState: FavoritesViewState): FavoritesViewState {
        return when (invokeId) {
            0 -> FavoritesViewState(loading = true)
            else -> FavoritesViewState(isRefreshing = true)
        }
    }

    companion object {
        val LOADING = FavoritesStateReducer(0)
        val REFRESHING = FavoritesStateReducer(1)
    }
}

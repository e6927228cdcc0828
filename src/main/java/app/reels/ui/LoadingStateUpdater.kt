/*
 * Ignores the given state and returns a new one with loading true.
 */
package app.reels.ui

val LoadingStateUpdater = { it: ReelsViewState ->
    ReelsViewState(loading = true)
}

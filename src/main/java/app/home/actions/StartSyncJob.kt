package app.home.actions

import app.compose.CategoryListState

/**
 * Coroutine body that calls the captured list state with the arguments (0, 0).
 */
class StartSyncJob(
    private val syncOwner: CategoryListState
) {
    suspend fun invoke(): Any? {
        // Both arguments are zero, so this always goes to the start of the list.
        syncOwner.invoke(0, 0)
        return Unit
    }
}

/*
 * Runs block in the given scope; any Exception is first reported through handleFailure as a side
 * effect, then rethrown to the caller.
 */
package app.mvi

import app.di.activity.ScopeBlock
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel

private class SafeRunSuspend(private val block: ScopeBlock, private val viewModel: PlayerViewModel) {
    public suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? {
        try { return block.invoke(scope) }
        catch (ex: Exception) { BaseViewModel.handleFailure(viewModel, ex); throw ex }
    }
}

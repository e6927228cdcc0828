package app.material.drag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancelling the scope with a dedicated signal lets the caller distinguish normal completion from
 * other cancellation.
 */
internal fun scopedInvoke(
    block: suspend (Any?) -> Any?,
    input: Any?,
    scope: CoroutineScope,
): suspend CoroutineScope.() -> Unit = {
    block(input)
    // the block has finished, so the surrounding scope is stopped
    scope.cancel(BlockFinishedSignal())
}

/*
 * Returns a scoped suspend block that collects snapshotFlow(inputs) through a FlowCollectorWrapper
 * given a fresh empty Ref, this scope and block.
 */
package app.material.drag

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import snackbar.FlowCollectorWrapper

internal fun flowCollect(
    inputs: () -> Any?,
    block: suspend (Any?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val previous = Ref.ObjectRef<Any?>()
    snapshotFlow(inputs).collect(FlowCollectorWrapper(previous, this, block, 1))
}

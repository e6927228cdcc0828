/*
 * Returns a suspend callback that casts each received value to DraggableAnchors and runs action
 * with it and the state's drag scope.
 */
package app.material.drag

import androidx.compose.material3.internal.DraggableAnchors
import snackbar.CategoryListComposable

internal fun anchorsCollector(
    action: suspend (DragScope, DraggableAnchors<Any?>) -> Unit,
    state: CategoryListComposable,
): suspend (Any?) -> Unit = { newAnchors ->
    @Suppress("UNCHECKED_CAST")
    val anchors = newAnchors as DraggableAnchors<Any?>
    action(state.dragScope as DragScope, anchors)
}

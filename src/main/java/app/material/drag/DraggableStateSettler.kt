/*
 * Returns a suspend block that passes a mode-0 AnchorStateSupplier, which reads the anchors, and
 * an anchorsCollector over action to a.
 */
package app.material.drag

import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.material3.internal.a
import snackbar.CategoryListComposable

internal fun draggableStateSettler(
    action: suspend (DragScope, DraggableAnchors<Any?>) -> Unit,
    state: CategoryListComposable,
): suspend () -> Unit = {
    a(AnchorStateSupplier(state, 0), anchorsCollector(action, state))
}

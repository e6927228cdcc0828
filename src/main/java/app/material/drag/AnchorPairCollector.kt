/*
 * Returns a suspend callback that casts a pair's first element to DraggableAnchors and hands it,
 * the second element and the state's drag scope to action.drag.
 */
package app.material.drag

import androidx.compose.material3.internal.DraggableAnchors
import snackbar.CategoryListComposable
import snackbar.DragPairAction

internal fun anchorPairCollector(
    action: DragPairAction,
    state: CategoryListComposable,
): suspend (Pair<Any?, Any?>) -> Unit = { pair ->
    @Suppress("UNCHECKED_CAST")
    val anchors = pair.first as DraggableAnchors<Any?>
    action.drag(state.dragScope as DragScope, anchors, pair.second)
}

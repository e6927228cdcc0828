/*
 * Returns a CoroutineScope suspend block that animates the state to value.
 */
package app.material.drag

import kotlinx.coroutines.CoroutineScope
import snackbar.CategoryListComposable

internal fun anchoredDragSuspend(
    state: CategoryListComposable,
    value: Float,
): suspend CoroutineScope.() -> Unit = {
    state.animateTo(value)
}

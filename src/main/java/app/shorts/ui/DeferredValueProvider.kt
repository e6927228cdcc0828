/*
 * Defers a call chosen by kind: kind 0 passes index to the target function and returns Unit, and
 * any other kind returns k(index) on the target's layoutResult.
 */
package app.shorts.ui

import androidx.compose.ui.text.H_2
import text.TextSelectionState

class DeferredValueProvider(
    val target: Any?,
    val index: Int,
    val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as (Int) -> Any?).invoke(index)
                return Unit
            }
            else ->
                return ((target as TextSelectionState).layoutResult as H_2).k(index)
        }
    }
}

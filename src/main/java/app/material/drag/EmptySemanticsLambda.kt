/*
 * A semantics lambda whose invoke adds nothing to the receiver.
 */
package app.material.drag

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // No-op
    }
}

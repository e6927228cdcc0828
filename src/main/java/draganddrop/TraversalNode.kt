/*
 * Holds at most one DragAndDropModifierNode as the current target and forwards drag callbacks to
 * it. i0 picks the target again for each event. The previous target is kept while b_2.j holds for
 * the event's coordinates; otherwise the first traversed child for which it holds is taken, and
 * only when a.l is set. When the target changes, the new node receives z and then i0 before the
 * old node receives U0. U0 and o1 both clear the stored target.
 */
package draganddrop

import android.support.v4.media.session.b_2
import android.view.DragEvent
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import c0.d_2
import com.google.android.material.snackbar.e_2
import com.google.common.util.concurrent.a_2

class TraversalNode : d_2(),
    TraversableNode,
    DragAndDropModifierNode {
    override val traverseKey: Any
        get() = TraversalKey.key
    /**
     * The only state shared by the overrides; null means no callbacks are forwarded.
     */
    var targetNode: DragAndDropModifierNode? = null

    /**
     * Returns false when there is no target.
     */
    override fun I0(event: e_2) = targetNode?.I0(event) ?: false

    override fun U0(event: e_2) {
        targetNode?.U0(event)
        // Cleared after forwarding, so the next i0 starts with no previous target, and whatever
        // target it finds gets z before i0.
        targetNode = null
    }

    override fun f1(event: e_2) {
        targetNode?.f1(event)
    }

    override fun i0(event: e_2) {
        val previousTarget = targetNode

        // Find the new target node if we enter new.
        val newNode =
            if (previousTarget != null &&
                (event.b as DragEvent).let { dragEvent ->
                    b_2.j(previousTarget, a_2.h(dragEvent.x, dragEvent.y))
                }
            ) {
                previousTarget
            } else if (a.l) {
                var match: TraversableNode? = null
                // The first match cancels the walk, so children visited earlier win over later
                // ones that also match.
                B0.e_2.x(this) { child: TraversableNode ->
                    val dragEvent = event.b as DragEvent
                    // The unchecked cast throws ClassCastException if a visited node is not a
                    // DragAndDropModifierNode.
                    if (b_2.j(child as DragAndDropModifierNode, a_2.h(dragEvent.x, dragEvent.y))) {
                        match = child
                        TraverseDescendantsAction.CancelTraversal
                    } else {
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                match as DragAndDropModifierNode?
            } else {
                null
            }
        // Four cases. A target appears: it gets z and i0. The target disappears: the old one gets
        // U0. The target moves from A to B: B gets z and i0, then A gets U0. The target is
        // unchanged: it gets only i0.
        if (newNode != null && previousTarget == null) {
            newNode.z(event)
            newNode.i0(event)
        } else if (newNode == null && previousTarget != null) {
            previousTarget.U0(event)
        } else if (newNode != previousTarget) {
            newNode?.z(event)
            newNode?.i0(event)

            previousTarget?.U0(event)
        } else {
            newNode?.i0(event)
        }
        // Stored last, so the callbacks above compare against the target from before this event.
        targetNode = newNode
    }

    override fun o1() {
        targetNode = null
    }

    override fun z(event: e_2) {
        targetNode?.z(event)
    }
}

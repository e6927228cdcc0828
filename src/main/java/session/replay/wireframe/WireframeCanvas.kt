/*
 * Builds wireframe snapshots from a stack of open frames. Modifiers push PendingFrames while
 * drawing, and endElement pops each one into its parent's subviews or, when the stack is then
 * empty, into roots. getElements reports children, not roots.
 */
package session.replay.wireframe

import app.frame.FrameList
import app.semantics2.RecordingCanvas
import app.shared.dispatch.PolymorphicHelper
import app.snapshot.ViewSnapshot

import java.util.LinkedList

class WireframeCanvas : RecordingCanvas() {
        var elementOpen = false

        override fun getElements(): List<Any?> {
            return children
        }
        fun endElement() {
            // This throws when the stack is empty, and the parent's subviews list must be mutable
            // or the cast throws.
            val pf = stack.removeLastOrNull() ?: throw IllegalStateException("Function beginElement was not called")
            val parent = stack.lastOrNull()
            val snapshot = pf.snapshot

            if (parent != null) {
                (parent.snapshot.subviews as MutableList<ViewSnapshot>).add(snapshot)
            } else {
                roots.add(Wireframe(snapshot))
            }
            elementOpen = false
        }
        val stack = LinkedList<PendingFrame>()

        val roots = ArrayList<Any?>()

        val children = FrameList(
            mutableListOf<Any?>(),
            PolymorphicHelper(20, this)
        )
    }

/*
 * Records Compose nodes into a wireframe tree when the layout is drawn into a WireframeCanvas, and
 * draws normally into any other canvas. With a WireframeCanvas, it first looks for an Android view
 * embedded in the node and adds it to the canvas roots. Otherwise it pushes a PendingFrame holding
 * a snapshot of this node onto the canvas stack, draws the content so nested modifiers attach
 * beneath it, and then closes the frame. The companion resolves the node-walking method once, and
 * all instances share it.
 */
package session.replay.wireframe

import android.graphics.Canvas
import android.graphics.Rect
import android.view.ViewGroup

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode

import app.snapshot.ViewSnapshot

import android.support.v4.media.session.b_2

import java.lang.reflect.Method

/**
 * A null elementId is recorded as "_null", and a null isSensitive is inherited from the enclosing
 * elements.
 */
class SessionReplayDrawModifier(
    val elementId: String?,
    val isSensitive: Boolean?
    ) : DrawModifier {

        override fun ContentDrawScope.draw() {
            // The canvas in use is only reachable through Compose's internal draw scope fields.
            val canvas = try {
                // A null at any step gives a null canvas through the safe calls, and a
                // NoSuchFieldException at any step also gives null, so drawing falls back to the
                // plain path.
                val canvasDrawScope = b_2.w("canvasDrawScope", this)
                val drawParams = canvasDrawScope?.let { b_2.w("drawParams", it) }
                val composeCanvas = drawParams?.let { b_2.w("canvas", it) }
                composeCanvas?.let { b_2.w("internalCanvas", it) } as Canvas?
            } catch (e: NoSuchFieldException) {
                null
            }

            val wfCanvas = canvas as? WireframeCanvas
            if (wfCanvas != null) {
                // Compose versions differ in their internal field layout, so each known layout is tried in turn.
                val realView = try {
                    val drawNodeWrapper = b_2.w("drawNode", this)
                    if (drawNodeWrapper != null) {
                        // The method is static, so it is invoked with a null receiver; when it
                        // could not be resolved it is null, and this layout yields no view instead
                        // of falling through to the next one.
                        val internalDrawNode = nextDrawNodeMethod?.invoke(null, drawNodeWrapper)
                        val onDraw = internalDrawNode?.let { b_2.w("onDraw", it) }
                        val vgField = onDraw?.let { b_2.w("this$0", it) } as ViewGroup?

                        vgField?.getChildAt(0)
                    } else {
                        null
                    }
                } catch (e: NoSuchFieldException) {
                    // This second layout differs only in that onDraw sits one level deeper, under
                    // element.
                    try {
                        val drawNodeWrapper = b_2.w("drawNode", this)
                        if (drawNodeWrapper != null) {
                            val internalDrawNode = nextDrawNodeMethod?.invoke(null, drawNodeWrapper)
                            val element = internalDrawNode?.let { b_2.w("element", it) }
                            val onDraw = element?.let { b_2.w("onDraw", it) }
                            val vgField = onDraw?.let { b_2.w("this$0", it) } as ViewGroup?

                            vgField?.getChildAt(0)
                        } else {
                            null
                        }
                    } catch (e2: NoSuchFieldException) {
                        // If this third layout also throws, realView is null and the node is
                        // recorded as a Compose element instead.
                        try {
                            val entityNodeWrapper = b_2.w("drawEntity", this)
                            val nextNode = entityNodeWrapper?.let { b_2.w("next", it) }
                            val callbackContainer = nextNode?.let { b_2.w("modifier", it) }
                            val actualCallback = callbackContainer?.let { b_2.w("onDraw", it) }
                            val androidComposeView = actualCallback?.let { b_2.w("this$0", it) } as ViewGroup?

                            androidComposeView?.getChildAt(0)
                        } catch (e3: NoSuchFieldException) {
                            null
                        }
                    }
                }

                // A view that is embedded in the composition gets recorded as a root of its own.
                // If an element that no modifier opened is still open it gets closed first, so
                // the view is not nested inside that element.
                if (realView != null) {
                    if (wfCanvas.elementOpen && wfCanvas.stack.lastOrNull()?.modifier == null) wfCanvas.endElement()
                    wfCanvas.roots.add(ViewElement(realView, this@SessionReplayDrawModifier))
                    // This path returns without pushing a frame and without calling drawContent.
                    return
                }

                // System.identityHashCode gives 0 for a null layout node, and 0 is also used when
                // both layouts throw, so every unresolved node shares the id "0".
                val targetId = try {
                    val drawNodeWrapper = b_2.w("drawNode", this)
                    val coordinatorWrapper = drawNodeWrapper?.let { b_2.w("coordinator", it) }
                    val layoutNode = coordinatorWrapper?.let { b_2.w("layoutNode", it) }
                    System.identityHashCode(layoutNode)
                } catch (e: NoSuchFieldException) {
                    try {
                        val entityNodeWrapper = b_2.w("drawEntity", this)
                        val nodeWrapper = entityNodeWrapper?.let { b_2.w("layoutNodeWrapper", it) }
                        val layoutNode = nodeWrapper?.let { b_2.w("layoutNode", it) }
                        System.identityHashCode(layoutNode)
                    } catch(e2: NoSuchFieldException) { 0 }
                }

                // A frame with no modifier left on top of the stack is closed here, so that this
                // element is not nested inside it.
                val lastFrame = wfCanvas.stack.lastOrNull()
                if (lastFrame != null && lastFrame.modifier == null) {
                    wfCanvas.endElement()
                }
                val safeElementId = elementId ?: "_null"

                // Without an own setting, the nearest enclosing element's sensitivity applies.
                val finalSensitivity = isSensitive ?: wfCanvas.stack
                    .asReversed()
                    .firstNotNullOfOrNull { frame -> frame.modifier?.isSensitive } ?: false

                // The snapshot gets an empty Rect and targetId as a string; for sensitivity, with
                // isSensitive null and stack frames from the bottom carrying modifiers set to true
                // and then null, the reversed search skips the null and yields true.
                val snapshot = ViewSnapshot(
                    safeElementId,
                    "JetpackComposeElement",
                    Rect(),
                    null,
                    "JetpackComposeElement",
                    false,
                    null,
                    1f,
                    ArrayList(),
                    null,
                    ArrayList(),
                    targetId.toString(),
                    true,
                    finalSensitivity,
                    null
                )
                // Pushing the frame before drawContent makes it the parent that nested modifiers
                // see, both for inherited sensitivity and for where endElement attaches their
                // snapshots.
                wfCanvas.stack.add(PendingFrame(this@SessionReplayDrawModifier, snapshot))
                wfCanvas.elementOpen = true

                drawContent()

                // This expects this node's own frame on top, because nested modifiers pop theirs
                // before drawContent returns.
                wfCanvas.endElement()
            } else {
                // Any canvas other than a WireframeCanvas gets a plain draw.
                drawContent()
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionReplayDrawModifier) return false
            if (elementId != other.elementId) return false
            if (isSensitive != other.isSensitive) return false
            return true
        }

        override fun hashCode(): Int {
            // This hash matches equals, so for elementId null and isSensitive true the result is
            // 31 * 0 + 1231 = 1231.
            var result = elementId?.hashCode() ?: 0
            result = 31 * result + (isSensitive?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SessionReplayDrawModifier(id=$elementId, isSensitive=$isSensitive)"
        }
        companion object {
            @JvmField
            val nextDrawNodeMethod: Method?

            init {
                // The lookup runs once, when the class loads; on any reflective failure the field
                // stays null.
                val m = try {
                    Class.forName("androidx.compose.ui.node.LayoutNodeDrawScopeKt").getDeclaredMethod(
                        "nextDrawNode",
                        DelegatableNode::class.java
                    )
                } catch (e: ReflectiveOperationException) {
                    null
                }
                // setAccessible lets the method be invoked even when it is not public.
                m?.isAccessible = true
                nextDrawNodeMethod = m
            }
        }
    }

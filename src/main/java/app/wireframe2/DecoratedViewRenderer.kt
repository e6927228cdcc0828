/*
 * Builds the snapshot of a ViewGroup by taking the base TextureProbe snapshot and then replacing
 * its type from a tagged value mapped through wireframeTags. For groups with children, it also
 * adds child snapshots that are scaled, pivoted and positioned in canvas coordinates and kept in
 * ascending z order. Subclasses can stop the scroll offset from being subtracted through
 * shouldRecurseChildren, and they can replace how each child is built through buildChildSkeleton.
 */
package app.wireframe2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.common.TextFieldState
import app.geometry.scale
import app.semantics2.BoundsFunction
import app.snapshot.RenderTarget
import app.snapshot.ViewSnapshot
import app.util.isExcluded
import app.viewid.getWireframeTagKey
import com.talravia.dalvivio.R
import kotlin.math.absoluteValue
import kotlin.math.round

open class DecoratedViewRenderer : TextureProbe() {

    companion object {
        /**
         * Shared by all instances and looked up on first use; if the lookup yields null, it is
         * retried on every call.
         */
        @JvmField
        var wireframeTagKey: Int? = null
    }

    override fun getViewClass(): Class<*> = ViewGroup::class.java

    /**
     * An empty group is CUSTOM, so the base class records its drawing; a group with children is
     * BACKGROUND, so only its drawables are used and its children are walked here.
     */
    override fun getViewType(view: View): ViewType {
        return if (view is ViewGroup && view.childCount == 0) {
            ViewType.CUSTOM
        } else {
            ViewType.BACKGROUND
        }
    }

    override fun buildSkeleton(view: View, clip: Rect, canvasBounds: Rect, scaleX: Float, scaleY: Float, boundsFunction: BoundsFunction, wireframeTags: TextFieldState): ViewSnapshot {
        val builder = super.buildSkeleton(view, clip, canvasBounds, scaleX, scaleY, boundsFunction, wireframeTags)
        if (view !is ViewGroup) {
            return builder
        }

        if (wireframeTagKey == null) {
            wireframeTagKey = view.context.getWireframeTagKey()
        }

        // The tag value's class is mapped through wireframeTags; no key, no tag or a null mapping
        // keeps the base type.
        val type = wireframeTagKey?.let { view.getTag(it) }?.let {
            wireframeTags(it.javaClass) as RenderTarget? ?: builder.type
        } ?: builder.type

        val subviews = if (view.childCount > 0 && getViewType(view) == ViewType.BACKGROUND) {

            // Children are clipped to the padding box when clipToPadding is set, e.g. clip
            // 0,0,100,100 with padding 10 on each side gives 10,10,90,90.
            var sc = Rect(clip)
            if (view.clipToPadding) {
                sc.left += view.paddingLeft
                sc.top += view.paddingTop
                sc.right -= view.paddingRight
                sc.bottom -= view.paddingBottom
            }

            // intersect shrinks sc to its overlap with canvasBounds; with no overlap, no children
            // are built.
            if (sc.intersect(canvasBounds)) {
                // The base offset is the scroll position, which is null for views that cannot
                // scroll.
                val origin = if (shouldRecurseChildren(view)) builder.offset else null

                val zOrder = ArrayList<Float>(view.childCount)
                val subviews = ArrayList<ViewSnapshot>(view.childCount)

                val sx = view.scaleX * scaleX
                val sy = view.scaleY * scaleY

                // Holds the largest z appended so far.
                var parentZ = Float.NEGATIVE_INFINITY

                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // Hidden children are skipped unless tagged with tag_force_visible set to
                    // true.
                    if (child.visibility != View.VISIBLE) {
                        val forceVisible = child.getTag(R.id.tag_force_visible) as? Boolean
                        if (forceVisible != true) {
                            continue
                        }
                    }
                    if (child.alpha == 0f || child.isExcluded()) {
                        continue
                    }

                    val pivotX = round(child.pivotX * sx).toInt()
                    val pivotY = round(child.pivotY * sy).toInt()
                    val x = round(child.x * sx).toInt()
                    val y = round(child.y * sy).toInt()

                    // Child size in the parent's scale, before its own scale and position
                    val bounds = Rect(0, 0, child.width, child.height)

                    bounds.scale(sx, sy)

                    val scaleXInst = child.scaleX.absoluteValue
                    val scaleYInst = child.scaleY.absoluteValue

                    // The child's own scale is applied around its pivot, e.g. bounds 0..100 with
                    // pivot 50 and scale 0.5 give 25..75; absolute values keep mirrored children
                    // from getting inverted rects.
                    if (scaleXInst != 1f || scaleYInst != 1f) {
                        if (pivotX != 0 || pivotY != 0) {
                            bounds.left = round(pivotX + (bounds.left - pivotX) * scaleXInst).toInt()
                            bounds.top = round(pivotY + (bounds.top - pivotY) * scaleYInst).toInt()
                            bounds.right = round(pivotX + (bounds.right - pivotX) * scaleXInst).toInt()
                            bounds.bottom = round(pivotY + (bounds.bottom - pivotY) * scaleYInst).toInt()
                        } else {
                            bounds.scale(scaleXInst, scaleYInst)
                        }
                    }

                    // Positions are relative to the parent's clip corner, minus any scroll offset:
                    // clip.left 20, x 30 and scrollX 10 give left 40.
                    var left = clip.left + x
                    var top = clip.top + y

                    if (origin != null) {
                        left -= origin.x
                        top -= origin.y
                    }

                    bounds.offset(left, top)

                    // Children entirely off the canvas are dropped.
                    if (Rect.intersects(bounds, canvasBounds)) {
                        val z = child.z
                        val skeleton = buildChildSkeleton(view, child, bounds, sc, sx, sy, boundsFunction)

                        // Equal z values append, so children with the same z keep their child
                        // order.
                        if (z >= parentZ) {
                            parentZ = z
                            subviews.add(skeleton)
                            zOrder.add(z)
                        } else {
                            // Keeps children sorted by z
                            for (j in zOrder.indices) {
                                // Inserts before the first larger z; since z is below the last
                                // entry, a larger one always exists.
                                if (zOrder[j] > z) {
                                    zOrder.add(j, z)
                                    subviews.add(j, skeleton)
                                    break
                                }
                            }
                        }
                    }
                }

                if (subviews.isEmpty()) null else subviews
            } else null
        } else null

        // A new snapshot is copied only when the type or the children differ from the base.
        if (type != builder.type || subviews != null) {
            return builder.copy(type = type, subviews = subviews)
        }

        return builder
    }

    /**
     * Returning false places children without subtracting the parent's scroll offset.
     */
    open fun shouldRecurseChildren(view: View): Boolean {
        return true
    }

    open fun buildChildSkeleton(parentView: ViewGroup, view: View, bounds: Rect, parentClip: Rect, scaleX: Float, scaleY: Float, boundsFunction: BoundsFunction): ViewSnapshot {
        return boundsFunction.createSnapshot(view, bounds, parentClip, scaleX, scaleY) as ViewSnapshot
    }
}

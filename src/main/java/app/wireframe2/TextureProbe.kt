/*
 * Turns one view into a wireframe snapshot. Plain views and background-type views are described by
 * their background and foreground drawables, which are scaled and offset to the clip corner and
 * then clipped. Custom views are drawn onto the shared RecordingCanvas, and the drawing calls it
 * records are kept as skeletons. The result is a ViewSnapshot with an id, a type, a scroll offset,
 * flags and a sensitivity flag. The companion holds one canvas and one scratch Rect shared by
 * every call, so draws reuse them one after another.
 */
package app.wireframe2

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.common.TextFieldState
import app.frame.Dimensions
import app.geometry.isWithin
import app.geometry.scale
import app.semantics2.BoundsFunction
import app.semantics2.LayoutTransitionListener
import app.semantics2.RecordingCanvas
import app.semantics2.SkeletonCanvasSetup
import app.semantics2.createDrawableInfo
import app.semantics2.isNotAnimated
import app.skeleton.addIfNotNull
import app.skeleton.isClippable
import app.snapshot.DrawableOptions
import app.snapshot.RenderTarget
import app.snapshot.Skeleton
import app.snapshot.ViewSnapshot
import app.util.getForegroundDrawable
import app.util.privateFlagsUnreadable
import app.viewid.getGeneratedViewId
import app.viewid.getUserViewId
import app.viewid.getViewIndex
import com.talravia.dalvivio.R
import com.cisco.android.instrumentation.recording.wireframe.model.SensitivityDeterminer

open class TextureProbe {

    open fun getViewClass(): Class<*> = View::class.java

    /**
     * Only the exact View class counts as BACKGROUND; every subclass is CUSTOM here.
     */
    open fun getViewType(view: View): ViewType = if (view::class == View::class) ViewType.BACKGROUND else ViewType.CUSTOM

    open fun getType(view: View) = if (view.isClickable) RenderTarget.BUTTON else null

    /**
     * Returns null unless the view is a scroll container or can scroll in some direction, even if
     * its scroll position is nonzero.
     */
    open fun getOffset(view: View): Point? {
        if (!view.isScrollContainer && !view.canScrollVertically(1) && !view.canScrollVertically(-1) &&
            !view.canScrollHorizontally(1) && !view.canScrollHorizontally(-1)) {
            return null
        }
        return Point(view.scrollX, view.scrollY)
    }

    open fun addBackground(view: View, skeletons: ArrayList<Skeleton>) {
        // Backgrounds of views raised to at least elevationThreshold get DrawableOptions(2);
        // others get no options.
        val options = if (view.elevation >= elevationThreshold) {
            DrawableOptions(2)
        } else {
            null
        }
        skeletons.addIfNotNull(view.background?.let { createDrawableInfo(it, options) })
    }

    open fun addForeground(view: View, skeletons: ArrayList<Skeleton>) {
        skeletons.addIfNotNull(getForegroundDrawable(view)?.let { createDrawableInfo(it, null) })
    }

    /**
     * True when the background and the foreground are each either absent or not animated.
     */
    open fun hasNoVisuals(view: View): Boolean {
        val background = view.background
        if (background == null || background.isNotAnimated()) {
            val foreground = getForegroundDrawable(view)
            if (foreground == null || foreground.isNotAnimated()) {
                return true
            }
        }
        return false
    }

    open fun buildSkeleton(view: View, clip: Rect, canvasBounds: Rect, scaleX: Float, scaleY: Float, mapper: BoundsFunction, wireframeTags: TextFieldState): ViewSnapshot {
        // Holds background skeletons for BACKGROUND views or recorded draw skeletons for CUSTOM
        // views; foreground skeletons stay separate.
        val subviews = ArrayList<Skeleton>(8)
        val foregroundSkeletons = ArrayList<Skeleton>(2)
        val viewType = getViewType(view)

        // Background and foreground, or the view's own drawing
        when (viewType) {
            ViewType.BACKGROUND -> {
                addBackground(view, subviews)
                addForeground(view, foregroundSkeletons)

                // Each rect is scaled by the view's scale times the inherited scale, then shifted
                // to the clip corner: 0,0,50,20 at scale 2 with clip corner 10,5 becomes
                // 10,5,110,45.
                val scaleXInst = view.scaleX * scaleX
                val scaleYInst = view.scaleY * scaleY

                subviews.forEach {
                    val dx = clip.left
                    val dy = clip.top
                    it.rect.apply { scale(scaleXInst, scaleYInst); offset(dx, dy) }
                }

                foregroundSkeletons.forEach {
                    val dx = clip.left
                    val dy = clip.top
                    it.rect.apply { scale(scaleXInst, scaleYInst); offset(dx, dy) }
                }

                clipSkeletons(subviews, clip, canvasBounds)
                clipSkeletons(foregroundSkeletons, clip, canvasBounds)
            }
            ViewType.CUSTOM -> drawViewToCanvas(viewCanvas, view, clip, canvasBounds, scaleX, scaleY, subviews)
            else -> { }
        }

        // Registers a listener on the parent's layout transition once
        val layoutTransition = (view.parent as? ViewGroup)?.layoutTransition
        if (layoutTransition != null) {
            val listeners = layoutTransition.transitionListeners
            if (listeners == null || listeners.none { it is LayoutTransitionListener }) {
                layoutTransition.addTransitionListener(LayoutTransitionListener())
            }
        }

        // The user id gets a "userid_" prefix, otherwise the generated id is used, and the index
        // is appended after '#', e.g. "userid_5#2".
        val name = getUserViewId(view)?.let { "userid_$it" } ?: getGeneratedViewId(view)
        val index = getViewIndex(view)
        val id = if (index != null) "$name#$index" else name

        return ViewSnapshot(
            id,
            view.javaClass.simpleName,
            clip,
            getType(view),
            view.javaClass.name,
            view.hasFocus(),
            getOffset(view),
            view.alpha,
            if (subviews.isEmpty()) null else subviews,
            if (foregroundSkeletons.isEmpty()) null else foregroundSkeletons,
            null,
            android.support.v4.media.session.b_2.x(view),
            hasNoVisuals(view),
            sensitivityDeterminer?.isViewSensitive(view) ?: false,
            null
        )
    }

    companion object {
        @JvmField
        var sensitivityDeterminer: SensitivityDeterminer? = null

        /**
         * Runs once, when the companion is first used.
         */
        init {
            SkeletonCanvasSetup()
            Log.d("LoggingSkeletonCanvas", "constructor()")
        }

        @JvmField
        val viewCanvas = RecordingCanvas()

        @JvmField
        val sharedClipRect = Rect()

        /**
         * Five density-scaled units, compared with view.elevation in addBackground.
         */
        @JvmField
        val elevationThreshold = 5f * Dimensions.dp

        @JvmStatic
        fun clipSkeletons(skeletons: ArrayList<Skeleton>, clip: Rect, canvas: Rect) {
            // The loop walks backwards so removeAt never shifts entries that have not been visited
            // yet.
            for (i in skeletons.size - 1 downTo 0) {
                val it = skeletons[i]
                // intersect trims the rect to the clip in place; a rect outside the clip is
                // removed.
                if (it.rect.intersect(clip)) {
                    // Clippable skeletons are trimmed further to the canvas, while non-clippable
                    // ones that stick out are replaced by an unmasked copy covering the canvas
                    // rect.
                    if (it.isClippable()) {
                        if (!it.rect.intersect(canvas)) {
                            skeletons.removeAt(i)
                        }
                    } else if (Rect.intersects(it.rect, canvas)) {
                        if (!it.rect.isWithin(canvas)) {
                            skeletons[i] = it.copy(rect = Rect(canvas), isMasked = false)
                        }
                    } else {
                        skeletons.removeAt(i)
                    }
                } else {
                    skeletons.removeAt(i)
                }
            }
        }

        @JvmStatic
        fun drawViewToCanvas(
            viewCanvas: Canvas,
            view: View,
            clip: Rect, canvas: Rect, scaleX: Float, scaleY: Float,
            skeletons: MutableList<Skeleton>
        ) {

            // Skipped while a layout is pending or when the clip misses the canvas.
            if (!view.isLayoutRequested && Rect.intersects(clip, canvas)) {

                // Once the flags cannot be read, every view is treated as a scope; only a set bit
                // is cached, so views without it are read again on each call.
                val isScope = if (privateFlagsUnreadable) {
                    true
                } else if (view.getTag(R.id.tag_is_scope) as? Boolean == true) {
                    true
                } else {
                    // Bit 0x20 of the view's private flags, read by reflection; a set bit is cached in the tag
                    val privateFlags = runCatching {
                        android.support.v4.media.session.b_2.w("mPrivateFlags", view) as Int?
                    }.getOrNull()
                    if (privateFlags == null) {
                        // Set globally, so later calls skip reading the flags.
                        privateFlagsUnreadable = true
                        true
                    } else {
                        val isScopeInner = (privateFlags and 0x20) > 0
                        if (isScopeInner) {
                            view.setTag(R.id.tag_is_scope, true)
                        }
                        isScopeInner
                    }
                }

                if (isScope) {
                    com.google.common.util.concurrent.b_2.h++
                    val skeletonCount = com.google.common.util.concurrent.b_2.i
                    var recordedCount = 0

                    // The elapsed nanoseconds are added in the outer finally, so they are counted
                    // even if drawing throws.
                    val start = System.nanoTime()
                    try {
                        // Translate back to local coordinates
                        val localClip = sharedClipRect.apply {
                            set(clip)
                            offset(-clip.left, -clip.top)
                        }

                        val count = viewCanvas.save()
                        viewCanvas.translate(clip.left.toFloat(), clip.top.toFloat())
                        viewCanvas.scale(view.scaleX * scaleX, view.scaleY * scaleY)
                        viewCanvas.clipRect(localClip)

                        try {
                            view.draw(viewCanvas)
                        } finally {
                            // restoreToCount undoes the translate, scale and clip even if draw
                            // throws, so the shared canvas starts clean for the next view.
                            viewCanvas.restoreToCount(count)
                        }

                        // adds subviews as graphics
                        if (viewCanvas is RecordingCanvas) {
                            val size = viewCanvas.getSkeletons().size

                            // Recorded skeletons go through the same filter as clipSkeletons, but
                            // only against the canvas, and they are added to the caller's list
                            // instead of being removed in place.
                            for (i in 0 until size) {
                                val it = viewCanvas.getSkeletons()[i]
                                if (it.isClippable()) {
                                    if (it.rect.intersect(canvas)) {
                                        skeletons.addIfNotNull(it)
                                    }
                                } else if (Rect.intersects(it.rect, canvas)) {
                                    if (!it.rect.isWithin(canvas)) {
                                        skeletons.addIfNotNull(it.copy(rect = canvas, isMasked = false))
                                    } else {
                                        skeletons.addIfNotNull(it)
                                    }
                                }
                            }

                            // Counts every recorded skeleton, including the ones that were not
                            // added.
                            recordedCount = viewCanvas.getSkeletons().size
                            // Cleared so the next view starts with an empty record; the finally
                            // clears it again if an exception escapes.
                            viewCanvas.getSkeletons().clear()
                        }
                    } finally {
                        com.google.common.util.concurrent.b_2.g += (System.nanoTime() - start).toFloat()
                        if (viewCanvas is RecordingCanvas) {
                            viewCanvas.getSkeletons().clear()
                        }
                    }
                    // Reached only when nothing was thrown, so a failed draw adds no count.
                    com.google.common.util.concurrent.b_2.i = skeletonCount + recordedCount
                }
            }
        }
    }
}

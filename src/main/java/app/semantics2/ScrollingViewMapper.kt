/*
 * Gives views implementing ScrollingView a decorated rendering at depth 1 whose scroll offset
 * comes from the view's own compute methods. These views are never ignored.
 */
package app.semantics2

import app.render.DecoratedViewRenderer
import android.graphics.Point
import android.view.View
import androidx.core.view.ScrollingView

internal class ScrollingViewMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    override fun getDepth(view: View): Int {
        return 1
    }

    override fun getScrollOffset(view: View): Point {
        if (view !is ScrollingView) {
            return super.getScrollOffset(view)
        }
        // Any Throwable from the compute methods falls back to the parent's offset rather than
        // aborting the capture.
        return try {
            Point(
                view.computeHorizontalScrollOffset(),
                view.computeVerticalScrollOffset())
        } catch (e: Throwable) {
            super.getScrollOffset(view)
        }
    }

    /**
     * Always false, so these views are kept whatever the parent rule would decide.
     */
    override fun isIgnored(view: View): Boolean {
        return false
    }

    companion object {
        /**
         * The catches leave the class null if the androidx core classes cannot be loaded.
         */
        private val viewClass: Class<*>? = try {
            ScrollingView::class.java
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}

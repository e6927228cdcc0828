/*
 * Matches the platform's internal ViewPager by name and reports its scroll position from the view
 * itself.
 */
package app.semantics2

import app.render.DecoratedViewRenderer
import android.graphics.Point
import android.view.View

internal open class ViewPagerMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    /**
     * Final, so subclasses cannot swap in the parent's offset logic; the point is scrollX then
     * scrollY.
     */
    final override fun getScrollOffset(view: View): Point {
        // Use the view's own scroll position.
        return Point(
            view.getScrollX(),
            view.getScrollY()
        )
    }

    companion object {
        private val viewClass: Class<*>? = try {
            // Looked up by name once; any Exception leaves it null.
            Class.forName("com.android.internal.widget.ViewPager")
        } catch (e: Exception) {
            null
        }
    }
}

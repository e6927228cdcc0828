package app.semantics2

import android.graphics.Point
import android.view.View
import androidx.core.widget.NestedScrollView
import app.semantics.DecoratedViewRenderer

/**
 * Reports scroll offset so content positions inside a NestedScrollView can account for scrolling.
 */
class NestedScrollViewRegionHelper : DecoratedViewRenderer() {
    /**
     * Returns the class of the view that this collector will extract data from,
     * or `null` if it is not available.
     *
     * @return The [java.lang.Class] instance for the view type.
     */
    override fun getViewClass(): Class<*>? {
        var viewClass: Class<*>? = null

        // Touching a static member of NestedScrollView makes the lookup fail here if the class
        // cannot be used. An Exception or LinkageError from that access yields null, so no view
        // class is registered.
        try {
            viewClass = NestedScrollView::class.java
            val fieldValue: Float = NestedScrollView.C
        } catch (e: Exception) {
            viewClass = null
        } catch (e: LinkageError) {
            viewClass = null
        }

        return viewClass
    }

    /**
     * Returns the number of data items that this collector produces for the view.
     *
     * @param view The instance of the view to extract data from.
     * @return The number of data items.
     */
    override fun getItemCount(view: View): Int { return 1;}

    /**
     * Returns the scrolling offset of the view's content.
     *
     * @param view The instance of the view to query.
     * @return A [Point] holding the view's horizontal and vertical scroll position.
     */
    override fun getScrollOffset(view: View): Point? {
        // scrollX and scrollY are the content offset in pixels. Both are 0 when the view is not
        // scrolled.
        return Point(view.scrollX, view.scrollY)
    }
}

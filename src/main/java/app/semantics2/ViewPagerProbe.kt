/*
 * Matches the androidx ViewPager, which is resolved by name so that a missing library leaves the
 * class null, and reports its scroll offset as a point.
 */
package app.semantics2

import rendering.DecoratedViewRenderer
import android.graphics.Point
import android.view.View

class ViewPagerProbe : DecoratedViewRenderer() {

    val viewPagerClass = try {
        Class.forName("androidx.viewpager.widget.ViewPager")
    } catch (e: Exception) {
        null
    }

    override fun getViewClass(): Class<*>? = viewPagerClass

    override fun getScrollPosition(view: View): Point {
        return Point(view.scrollX, view.scrollY)
    }
}

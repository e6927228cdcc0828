/*
 * Binds the Material bottom navigation menu view to a decorated-view renderer with a fixed depth
 * of 1.
 */
package app.semantics2

import app.render.DecoratedViewRenderer
import android.view.View

/**
 * Bottom navigation menu view.
 */
internal class BottomNavigationMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    override fun getDepth(view: View): Int {
        return 1
    }

    companion object {
        /**
         * Resolved by name once; any Exception while loading, such as the class not being found,
         * leaves it null.
         */
        private val viewClass: Class<*>? = try {
            Class.forName("com.google.android.material.bottomnavigation.BottomNavigationMenuView")
        } catch (e: Exception) {
            null
        }
    }
}

package app.semantics2

import app.render.DecoratedViewRenderer
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class CoordinatorLayoutMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    /**
     * Always a depth of 1, whatever the view.
     */
    override fun getDepth(view: View): Int {
        return 1
    }

    companion object {
        /**
         * The static read fails when the class is missing, and the catch turns that into null.
         */
        private val viewClass: Class<*>? = try {
            // Touching a static member forces the class to load; a failure leaves it unset.
            CoordinatorLayout.t
            CoordinatorLayout::class.java
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}

/*
 * Reports ConstraintLayout as this renderer's view class with view type 1, or null when the class
 * cannot be loaded.
 */
package app.semantics2

import rendering.DecoratedViewRenderer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutProbe : DecoratedViewRenderer() {

    val constraintLayoutClass =
        try {
            // Reading VERSION makes the class resolve and initialize here, so a missing library
            // fails now and is caught below, leaving null.
            ConstraintLayout::class.java.apply {
                ConstraintLayout.VERSION
            }
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }

    override fun getViewClass() = constraintLayoutClass

    override fun getViewType(view: View): Int = 1
}

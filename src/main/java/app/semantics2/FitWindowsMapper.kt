package app.semantics2

import android.view.View
import androidx.appcompat.widget.FitWindowsFrameLayout

/**
 * Mapper for [FitWindowsFrameLayout].
 */
internal class FitWindowsMapper : FrameLayoutClass() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    /**
     * Always a depth of 1.
     */
    override fun getDepth(view: View): Int {
        return 1
    }

    companion object {
        /**
         * A failure in the static read leaves the class null, and then no view matches.
         */
        private val viewClass: Class<*>? = try {
            // Touching a static member forces the class to load; a failure leaves it unset.
            androidx.appcompat.widget.FitWindowsFrameLayout.b
            FitWindowsFrameLayout::class.java
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}

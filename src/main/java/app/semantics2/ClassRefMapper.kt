package app.semantics2

import android.view.View
import app.compat.CompatProbe
import app.snapshot.Skeleton

/**
 * A [ClassBoundRenderer] for [CompatProbe]. The view class stays null when the class cannot
 * be loaded.
 */
internal class ClassRefMapper : ClassBoundRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    /**
     * Adds nothing to the inherited child collection.
     */
    override fun collectChildren(view: View, children: ArrayList<Skeleton>) {
        super.collectChildren(view, children)
    }

    companion object {
        /**
         * Evaluated once when the companion loads; any Exception or linkage error while loading
         * leaves the class null, and then no view is matched.
         */
        private val viewClass: Class<*>? = try {
            // Touching a static member forces the class to load.
            CompatProbe.probeValue
            CompatProbe::class.java
        } catch (_: Exception) {
            null
        } catch (_: LinkageError) {
            null
        }
    }
}

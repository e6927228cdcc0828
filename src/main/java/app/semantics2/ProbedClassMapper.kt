package app.semantics2

import app.render.DecoratedViewRenderer
import android.view.View
import app.probe.ViewProbe
import app.snapshot.Skeleton

/**
 * A [DecoratedViewRenderer] for [ViewProbe]. The view class stays null when the class cannot
 * be loaded.
 */
internal open class ProbedClassMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    /**
     * Final, and only delegates to the inherited collection.
     */
    final override fun collectChildren(view: View, children: ArrayList<Skeleton>) {
        super.collectChildren(view, children)
    }

    companion object {
        /**
         * Evaluated once. Any Exception or LinkageError during the static read leaves the class null.
         */
        private val viewClass: Class<*>? = try {
            // Touching a static member forces the class to load.
            ViewProbe.probeValue
            ViewProbe::class.java
        } catch (_: Exception) {
            null
        } catch (_: LinkageError) {
            null
        }
    }
}

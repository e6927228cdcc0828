package app.semantics2

import android.view.View
import app.navigation.LayoutProbe
import app.snapshot.RenderTarget
import app.snapshot.Skeleton

/**
 * A bottom tab navigation bar.
 */
internal class TapBarMapper : NavigationBaseMapper() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    /**
     * Adds nothing to the parent's drawables.
     */
    override fun collectDrawables(view: View, drawables: ArrayList<Skeleton>) {
        super.collectDrawables(view, drawables)
    }

    /**
     * Always TAP_BAR, whatever the view.
     */
    override fun getRenderTarget(view: View): RenderTarget? {
        return RenderTarget.TAP_BAR
    }

    companion object {
        /**
         * Any Exception or LinkageError while loading gives null.
         */
        private val viewClass: Class<*>? = try {
            // Touching a static member forces the class to load.
            LayoutProbe.probeValue
            LayoutProbe::class.java
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}

/*
 * Renders the chart library's ChartView through FrameLayoutClass at a fixed depth of 2, using a
 * class looked up by name once and left null if loading throws.
 */
package app.semantics2

import android.view.View

internal open class ChartViewMapper : FrameLayoutClass() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    override fun getDepth(view: View): Int {
        return 2
    }

    companion object {
        private val viewClass: Class<*>? = try {
            Class.forName("com.patrykandpatrick.vico.views.common.ChartView")
        } catch (e: Exception) {
            null
        }
    }
}

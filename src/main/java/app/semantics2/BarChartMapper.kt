/*
 * Renders bar chart views as decorated views at a fixed depth of 2.
 */
package app.semantics2

import app.render.DecoratedViewRenderer
import android.view.View

internal open class BarChartMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    final override fun getDepth(view: View): Int {
        return 2
    }

    companion object {
        /**
         * Looked up by name once per process; any Exception, such as the chart library being
         * absent, leaves it null.
         */
        private val viewClass: Class<*>? = try {
            Class.forName("com.github.mikephil.charting.charts.BarChart")
        } catch (e: Exception) {
            null
        }
    }
}

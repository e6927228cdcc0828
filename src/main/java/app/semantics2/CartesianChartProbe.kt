/*
 * Matches the Vico cartesian chart view, found by class name through ClassLookup, and tags every
 * view it matches with type 2.
 */
package app.semantics2

import android.view.View
import app.bridge.ClassLookup

class CartesianChartProbe : ChartProbe() {

    val cartesianChartClass =
        ClassLookup.findClass(
            "com.patrykandpatrick.vico.views.cartesian.CartesianChartView"
        )

    override fun getViewType(view: View): Int {
        return 2
    }

    override fun getViewClass(): Class<*>? {
        return cartesianChartClass
    }
}

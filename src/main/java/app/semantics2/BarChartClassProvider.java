/*
 * Supplies the chart library's BarChart class by name. Building an instance also runs the parent's
 * BarLineChartBase lookup.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public class BarChartClassProvider extends BarLineChartBaseClassProvider {

    public final Class viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.BarChart");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

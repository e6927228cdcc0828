/*
 * Supplies the chart library's BarLineChartBase class, looked up by name with
 * ClassLookup.findClass, as the view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public class BarLineChartBaseClassProvider extends BarChartMapper {

    public final Class viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.BarLineChartBase");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

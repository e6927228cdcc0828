/*
 * Supplies HorizontalBarChart by name. Construction also runs both parent lookups, for BarChart
 * and BarLineChartBase, into their hidden fields.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class HorizontalBarChartClassProvider extends BarChartClassProvider {

    public final Class viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.HorizontalBarChart");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Supplies the FixedDrawerLayout class, found by name with ClassLookup.findClass, as the view
 * class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class FixedDrawerLayoutClassProvider extends ProbedClassMapper {

    public final Class viewClass = ClassLookup.findClass("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

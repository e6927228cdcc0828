/*
 * Loads the PercentFrameLayout class by name at construction, initialising it, and returns it from
 * getViewClass.
 */
package app.semantics2;

public final class PercentFrameLayoutClassProvider extends FrameLayoutClass {

    public final Class viewClass;

    public PercentFrameLayoutClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("androidx.percentlayout.widget.PercentFrameLayout");
        } catch (Exception unused) {
            // When that library is absent, ClassNotFoundException is caught and viewClass stays
            // null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Loads the hidden platform class SimpleMonthView by name at construction and returns it from
 * getViewClass.
 */
package app.semantics2;

import app.wireframe2.TextureProbe;

public final class SimpleMonthViewClassProvider extends TextureProbe {

    public final Class viewClass;

    public SimpleMonthViewClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("android.widget.SimpleMonthView");
        } catch (Exception unused) {
            // When the platform lacks this class, ClassNotFoundException leaves viewClass null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

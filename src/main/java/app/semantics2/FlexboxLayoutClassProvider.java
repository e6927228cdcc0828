/*
 * Loads the Flexbox library's FlexboxLayout class by name at construction, which initialises it,
 * and returns it from getViewClass.
 */
package app.semantics2;

import app.wireframe2.DecoratedViewRenderer;

public final class FlexboxLayoutClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public FlexboxLayoutClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.android.flexbox.FlexboxLayout");
        } catch (Exception unused) {
            // Without the Flexbox library, Class.forName throws ClassNotFoundException and
            // viewClass stays null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Loads the SwipeRefreshLayout class by name when built, which initialises it, and returns it from
 * getViewClass.
 */
package app.semantics2;

import app.wireframe2.DecoratedViewRenderer;

public final class SwipeRefreshLayoutClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public SwipeRefreshLayoutClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");
        } catch (Exception unused) {
            // Without the swipe-refresh library, ClassNotFoundException is caught and viewClass
            // stays null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

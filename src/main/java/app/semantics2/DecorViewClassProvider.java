/*
 * Loads the platform's internal DecorView class by name at construction, which also initialises
 * it, and returns it from getViewClass.
 */
package app.semantics2;

import app.wireframe2.DecoratedViewRenderer;

public final class DecorViewClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public DecorViewClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("com.android.internal.policy.DecorView");
        } catch (Exception unused) {
            // ClassNotFoundException is an Exception, so when this internal class is absent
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

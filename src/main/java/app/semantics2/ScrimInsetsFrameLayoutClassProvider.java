/*
 * Loads the Material ScrimInsetsFrameLayout class by name at construction. The class is not final,
 * and NavigationViewClassProvider extends it with its own field.
 */
package app.semantics2;

public class ScrimInsetsFrameLayoutClassProvider extends FrameLayoutClass {

    public final Class viewClass;

    public ScrimInsetsFrameLayoutClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.android.material.internal.ScrimInsetsFrameLayout");
        } catch (Exception unused) {
            // ClassNotFoundException is caught here, so viewClass is null without that library.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

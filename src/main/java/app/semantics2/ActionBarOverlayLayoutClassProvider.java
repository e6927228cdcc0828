/*
 * Resolves the AppCompat ActionBarOverlayLayout class once, when an instance is built, and hands
 * it out through getViewClass. The field is null when the class cannot be loaded at runtime.
 */
package app.semantics2;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import app.wireframe2.DecoratedViewRenderer;

public final class ActionBarOverlayLayoutClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public ActionBarOverlayLayoutClassProvider() {
        Class cls;
        try {
            Class cls2 = ActionBarOverlayLayout.class;
            // Reading a static field makes sure the class is present and initialised.
            int[] attrs = ActionBarOverlayLayout.ATTRS;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // A missing class ends up here, because NoClassDefFoundError is a LinkageError.
            // getViewClass then returns null instead of construction failing.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

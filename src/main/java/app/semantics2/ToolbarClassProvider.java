/*
 * Resolves the AppCompat Toolbar class at construction and returns it from getViewClass. The field
 * is null when the class cannot be loaded at runtime.
 */
package app.semantics2;

import androidx.appcompat.widget.Toolbar;
import app.wireframe2.DecoratedViewRenderer;

public final class ToolbarClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public ToolbarClassProvider() {
        Class cls;
        try {
            Class cls2 = Toolbar.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = Toolbar.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // NoClassDefFoundError from a missing Toolbar is a LinkageError, so the provider
            // reports null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

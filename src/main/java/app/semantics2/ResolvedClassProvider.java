/*
 * Resolves the app's ContainerLayout class once per instance and returns it from getViewClass. The
 * field is null if the class cannot be loaded at runtime.
 */
package app.semantics2;

import app.views.ContainerLayout;
import app.wireframe2.DecoratedViewRenderer;

public final class ResolvedClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public ResolvedClassProvider() {
        Class cls;
        try {
            Class cls2 = ContainerLayout.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = ContainerLayout.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // NoClassDefFoundError is a LinkageError, so a missing ContainerLayout leaves
            // viewClass null here.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

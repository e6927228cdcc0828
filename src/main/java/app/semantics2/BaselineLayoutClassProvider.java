/*
 * Resolves the Material internal BaselineLayout class once per instance and returns it from
 * getViewClass. The field is null when the class is absent at runtime.
 */
package app.semantics2;

import app.wireframe2.DecoratedViewRenderer;
import com.google.android.material.internal.BaselineLayout;

public final class BaselineLayoutClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public BaselineLayoutClassProvider() {
        Class cls;
        try {
            Class cls2 = BaselineLayout.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = BaselineLayout.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // A missing BaselineLayout throws NoClassDefFoundError, which is a LinkageError, so
            // the provider reports null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

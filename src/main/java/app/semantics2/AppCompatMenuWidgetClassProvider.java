/*
 * Resolves LinearLayoutCompat at construction and returns it from getViewClass. Subclasses such as
 * the action menu and navigation item providers declare their own viewClass, which hides this one.
 */
package app.semantics2;

import androidx.appcompat.widget.LinearLayoutCompat;
import app.wireframe2.DecoratedViewRenderer;

public class AppCompatMenuWidgetClassProvider extends DecoratedViewRenderer {

    public final Class viewClass;

    public AppCompatMenuWidgetClassProvider() {
        Class cls;
        try {
            Class cls2 = LinearLayoutCompat.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = LinearLayoutCompat.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // Reached when LinearLayoutCompat is absent at runtime, because NoClassDefFoundError
            // is a LinkageError. The provider then reports null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

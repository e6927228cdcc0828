/*
 * Resolves AppCompatEditText at construction and returns it from getViewClass. The field is null
 * if the class cannot be loaded at runtime.
 */
package app.semantics2;

import androidx.appcompat.widget.AppCompatEditText;

public class AppCompatThirdWidgetClassProvider extends EditTextClass {

    public final Class viewClass;

    public AppCompatThirdWidgetClassProvider() {
        Class cls;
        try {
            Class cls2 = AppCompatEditText.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = AppCompatEditText.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // Because NoClassDefFoundError is a LinkageError, an absent AppCompatEditText leaves
            // viewClass null here.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

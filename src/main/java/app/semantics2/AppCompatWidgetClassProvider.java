/*
 * Resolves AppCompatCheckBox when built and reports it as the view class.
 * MaterialCheckBoxClassProvider extends this class and hides the field with its own lookup.
 */
package app.semantics2;

import androidx.appcompat.widget.AppCompatCheckBox;

public class AppCompatWidgetClassProvider extends CheckBoxClass {

    public final Class viewClass;

    public AppCompatWidgetClassProvider() {
        Class cls;
        try {
            Class cls2 = AppCompatCheckBox.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = AppCompatCheckBox.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // Catching LinkageError covers NoClassDefFoundError for a missing class, so viewClass
            // becomes null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

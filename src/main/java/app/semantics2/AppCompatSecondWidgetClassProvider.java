/*
 * Resolves AppCompatCheckedTextView once, when built, and reports it through getViewClass. The
 * field is left null when the class is unavailable at runtime.
 */
package app.semantics2;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public final class AppCompatSecondWidgetClassProvider extends CheckedTextViewClass {

    public final Class viewClass;

    public AppCompatSecondWidgetClassProvider() {
        Class cls;
        try {
            Class cls2 = AppCompatCheckedTextView.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = AppCompatCheckedTextView.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // A missing class raises NoClassDefFoundError, a LinkageError, and lands here. The
            // result is null rather than a failed construction.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

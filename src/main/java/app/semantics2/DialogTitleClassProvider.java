/*
 * Supplies the AppCompat DialogTitle class, looked up by name through ClassLookup.findClass, as
 * the view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class DialogTitleClassProvider extends AppCompatTextViewProbe {

    public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.DialogTitle");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

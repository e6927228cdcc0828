/*
 * Supplies AppCompatImageButton, found by name via ClassLookup.findClass, as the view class. The
 * class is not final, so subclasses may override getViewClass.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public class AppCompatImageButtonClassProvider extends ButtonClassProvider {

    public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatImageButton");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Supplies the Material FloatingActionButton class, looked up by name through
 * ClassLookup.findClass, as this renderer's view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class FloatingActionButtonClassProvider extends ButtonClassProvider {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.floatingactionbutton.FloatingActionButton");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Supplies the Material MaterialButton class, looked up by name through ClassLookup.findClass, as
 * the view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class MaterialButtonClassProvider extends AppCompatSViewProbe {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.button.MaterialButton");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Supplies MaterialCheckBox by name. The parent constructor still resolves AppCompatCheckBox into
 * the hidden parent field.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class MaterialCheckBoxClassProvider extends AppCompatWidgetClassProvider {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.checkbox.MaterialCheckBox");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

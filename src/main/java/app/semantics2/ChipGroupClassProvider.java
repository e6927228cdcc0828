/*
 * Supplies the Material ChipGroup class, looked up by name through ClassLookup.findClass, as the
 * view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class ChipGroupClassProvider extends MaterialInternalProbe {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.chip.ChipGroup");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

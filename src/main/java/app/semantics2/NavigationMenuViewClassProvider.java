/*
 * Supplies the Material NavigationMenuView class, found by name with ClassLookup.findClass, as
 * this renderer's view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class NavigationMenuViewClassProvider extends RecyclerDecorationRenderer {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

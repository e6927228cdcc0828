/*
 * Supplies the Material NavigationView class by name. The parent constructor still loads
 * ScrimInsetsFrameLayout via Class.forName first.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class NavigationViewClassProvider extends ScrimInsetsFrameLayoutClassProvider {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.navigation.NavigationView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

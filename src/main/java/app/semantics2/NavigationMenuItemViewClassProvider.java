/*
 * Supplies the Material NavigationMenuItemView class. The parent constructor runs first and
 * resolves LinearLayoutCompat into a hidden field.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class NavigationMenuItemViewClassProvider extends AppCompatMenuWidgetClassProvider {

    public final Class viewClass;

    public NavigationMenuItemViewClassProvider() {
        // Looks up ForegroundLinearLayout but discards the result. Only the next lookup is stored.
        ClassLookup.findClass("com.google.android.material.internal.ForegroundLinearLayout");
        this.viewClass = ClassLookup.findClass("com.google.android.material.internal.NavigationMenuItemView");
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

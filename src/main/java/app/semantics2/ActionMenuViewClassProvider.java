/*
 * Supplies the ActionMenuView class by name. The parent constructor still runs first and resolves
 * LinearLayoutCompat into its own hidden viewClass field.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class ActionMenuViewClassProvider extends AppCompatMenuWidgetClassProvider {

    public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.ActionMenuView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

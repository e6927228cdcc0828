/*
 * Looks up the ActionMenuItemView class by name through ClassLookup.findClass once per instance
 * and reports it as the view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class ActionMenuItemViewClassProvider extends AppCompatTextViewProbe {

    public final Class viewClass = ClassLookup.findClass("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

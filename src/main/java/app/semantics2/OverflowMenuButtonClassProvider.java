/*
 * Supplies the nested ActionMenuPresenter$OverflowMenuButton class, named in binary form with a
 * dollar sign, as the view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class OverflowMenuButtonClassProvider extends AppCompatImageViewClass {

    public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.ActionMenuPresenter$OverflowMenuButton");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Returns MenuPopupWindow$MenuDropDownListView from ClassLookup.find; the parent constructor's
 * t0_2 probe still runs before this field is set.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class MenuDropDownListViewClass extends MenuPopupWindowProbe {
   public final Class viewClass8 = ClassLookup.find("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");

   @Override
   public final Class getViewClass() {
      return this.viewClass8;
   }
}

/*
 * Binds this ClassBoundRenderer to the AppCompat ListMenuItemView, referenced directly and forced
 * to initialize; load or initialization errors are caught and make getViewClass return null.
 */
package app.semantics2;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class ListMenuItemViewProbe extends ClassBoundRenderer {
   public final Class viewClass;

   public ListMenuItemViewProbe() {
      Class clazz;
      try {
         clazz = ListMenuItemView.class;
         // touch a static member of the class
         int staticField = ListMenuItemView.r;
      } catch (Exception | LinkageError e) {
         clazz = null;
      }

      this.viewClass = clazz;
   }

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}

/*
 * Resolves the platform's internal ListMenuItemView by name when constructed and returns it from
 * getViewClass, or null if Class.forName throws; ListMenuItemViewProbe handles the AppCompat class
 * of the same simple name.
 */
package app.semantics2;

public final class ListMenuItemViewClass extends ClassBoundRenderer {
   public final Class viewClass;

   public ListMenuItemViewClass() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("com.android.internal.view.menu.ListMenuItemView");
         } catch (Exception e) {
            found = null;
            break lookup;
         }

         if (clazz != null) {
            found = clazz;
         } else {
            found = null;
         }
      }

      this.viewClass = found;
   }

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}

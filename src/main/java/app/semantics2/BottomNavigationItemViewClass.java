/*
 * Resolves BottomNavigationItemView by name at construction and returns it from getViewClass
 * instead of the FrameLayout class the parent reports.
 */
package app.semantics2;

public final class BottomNavigationItemViewClass extends FrameLayoutClass {
   public final Class viewClass;

   public BottomNavigationItemViewClass() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("com.google.android.material.bottomnavigation.BottomNavigationItemView");
         } catch (Exception e) {
            // A ClassNotFoundException, as when the Material library is absent, ends here with a
            // null class.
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

/*
 * Looks up the platform's internal ButtonBarLayout class by name in the constructor and reports it
 * from getViewClass; if Class.forName throws, viewClass is null.
 */
package app.semantics2;

public final class ButtonBarLayoutClass extends ClassBoundRenderer {
   public final Class viewClass;

   public ButtonBarLayoutClass() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("com.android.internal.widget.ButtonBarLayout");
         } catch (Exception e) {
            found = null;
            // Leaving the labeled block skips the null check below.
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

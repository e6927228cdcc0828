/*
 * Binds this AppCompatLayoutBase subtype to l0_2, loaded and initialized in the constructor; a
 * missing or failing class is caught and leaves viewClass null, which getViewClass then returns.
 */
package app.semantics2;

import androidx.appcompat.widget.l0_2;

public final class AppCompatLayoutProbe extends AppCompatLayoutBase {
   public final Class viewClass;

   public AppCompatLayoutProbe() {
      Class clazz;
      try {
         clazz = l0_2.class;
         // touch a static member of the class
         int staticField = l0_2.d;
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

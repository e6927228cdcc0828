/*
 * Replaces the Spinner class inherited from SpinnerClass with T_2, which the constructor loads and
 * initializes; linkage or initialization failures are caught and yield null.
 */
package app.semantics2;

import androidx.appcompat.widget.T_2;

public final class AppCompatTClassProbe extends SpinnerClass {
   public final Class viewClass;

   public AppCompatTClassProbe() {
      Class clazz;
      try {
         clazz = T_2.class;
         // touch a static member of the class
         int[] staticField = T_2.i_3;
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

/*
 * Binds this AutoCompleteTextViewClass subtype to q_2, or to null when the class cannot load;
 * SearchAutoCompleteClass extends it and returns its own class instead.
 */
package app.semantics2;

import androidx.appcompat.widget.q_2;

public class AppCompatSearchProbe extends AutoCompleteTextViewClass {
   public final Class viewClass;

   public AppCompatSearchProbe() {
      Class clazz;
      try {
         clazz = q_2.class;
         // touch a static member of the class
         int[] staticField = q_2.d;
      } catch (Exception | LinkageError e) {
         clazz = null;
      }

      this.viewClass = clazz;
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}

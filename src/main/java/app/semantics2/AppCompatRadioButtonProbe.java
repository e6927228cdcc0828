/*
 * Binds this RadioButtonClass subtype to D_2 when that class loads and initializes, else to null.
 * It is not final, so subclasses such as MaterialRadioButtonClass replace the returned class.
 */
package app.semantics2;

import androidx.appcompat.widget.D_2;

public class AppCompatRadioButtonProbe extends RadioButtonClass {
   public final Class viewClass;

   public AppCompatRadioButtonProbe() {
      Class clazz;
      try {
         clazz = D_2.class;
         // touch a static member of the class
         int staticField = D_2.e;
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

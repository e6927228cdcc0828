/*
 * Binds this AppCompatSViewBase subtype to s_2 if referencing the class and reading one of its
 * static fields succeeds; otherwise getViewClass returns null.
 */
package app.semantics2;

import androidx.appcompat.widget.s_2;

public class AppCompatSViewProbe extends AppCompatSViewBase {
   public final Class viewClass;

   public AppCompatSViewProbe() {
      Class clazz;
      try {
         clazz = s_2.class;
         // touch a static member of the class
         int staticField = s_2.d;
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

/*
 * Replaces TextViewClass's class with f0_2 when it can be loaded and initialized, otherwise null;
 * MaterialTextViewClass builds on this and overrides the result again.
 */
package app.semantics2;

import androidx.appcompat.widget.f0_2;

public class AppCompatTextViewProbe extends TextViewClass {
   public final Class viewClass;

   public AppCompatTextViewProbe() {
      Class clazz;
      try {
         clazz = f0_2.class;
         // touch a static member of the class
         int staticField = f0_2.h;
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

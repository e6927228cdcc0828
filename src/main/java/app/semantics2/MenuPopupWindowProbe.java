/*
 * Replaces ListViewClass's ListView with t0_2 when that class loads and initializes, else null;
 * MenuDropDownListViewClass extends this and overrides the result again.
 */
package app.semantics2;

import androidx.appcompat.widget.t0_2;

public class MenuPopupWindowProbe extends ListViewClass {
   public final Class viewClass;

   public MenuPopupWindowProbe() {
      Class clazz;
      try {
         clazz = t0_2.class;
         // touch a static member of the class
         int staticField = t0_2.m;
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

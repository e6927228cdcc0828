/*
 * Resolves android.widget.DayPickerView by name in the constructor and returns it from
 * getViewClass; when Class.forName throws, as on a runtime lacking the class, the field stays
 * null.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

public final class DayPickerViewProbe extends DecoratedViewRenderer {
   public final Class viewClass;

   public DayPickerViewProbe() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("android.widget.DayPickerView");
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

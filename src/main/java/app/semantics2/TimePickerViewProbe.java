/*
 * Resolves android.widget.TextInputTimePickerView by name at construction and returns it from
 * getViewClass instead of the RelativeLayoutClass result; when Class.forName throws, the stored
 * class is null.
 */
package app.semantics2;

public final class TimePickerViewProbe extends RelativeLayoutClass {
   public final Class viewClass;

   public TimePickerViewProbe() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("android.widget.TextInputTimePickerView");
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

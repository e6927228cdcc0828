/*
 * Resolves the platform's internal NumericTextView by name at construction and returns it from
 * getViewClass in place of TextView; if Class.forName throws, viewClass is null.
 */
package app.semantics2;

public final class NumericTextViewProbe extends TextViewClass {
   public final Class viewClass;

   public NumericTextViewProbe() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("com.android.internal.widget.NumericTextView");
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

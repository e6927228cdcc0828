/*
 * Reports the platform DatePicker class, overriding the FrameLayout class from FrameLayoutClass.
 */
package app.semantics2;

import android.widget.DatePicker;

public final class DatePickerClass extends FrameLayoutClass {
   @Override
   public final Class getViewClass() {
      return DatePicker.class;
   }
}

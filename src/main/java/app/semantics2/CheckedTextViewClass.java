/*
 * Reports CheckedTextView as the view class; all other TextViewClass behaviour is inherited.
 */
package app.semantics2;

import android.widget.CheckedTextView;

public class CheckedTextViewClass extends TextViewClass {
   @Override
   public Class getViewClass() {
      return CheckedTextView.class;
   }
}

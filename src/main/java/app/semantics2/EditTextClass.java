/*
 * Reports EditText as the view class; subclasses may narrow it further.
 */
package app.semantics2;

import android.widget.EditText;

public class EditTextClass extends TextViewClass {
   @Override
   public Class getViewClass() {
      return EditText.class;
   }
}

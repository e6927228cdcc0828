/*
 * Reports android.widget.CheckBox as the view class, overriding CompoundButtonMapper's choice.
 */
package app.semantics2;

import android.widget.CheckBox;

public class CheckBoxClass extends CompoundButtonMapper {
   @Override
   public Class getViewClass() {
      return CheckBox.class;
   }
}

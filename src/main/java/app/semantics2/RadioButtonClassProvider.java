/*
 * Reports RadioButton as the view class for the CompoundButtonMapper behaviour it inherits.
 */
package app.semantics2;

import android.widget.RadioButton;

public class RadioButtonClassProvider extends CompoundButtonMapper {
    @Override
    public Class getViewClass() {
        return RadioButton.class;
    }
}

/*
 * Reports ToggleButton as the view class for the inherited CompoundButtonMapper behaviour.
 */
package app.semantics2;

import android.widget.ToggleButton;

public class ToggleButtonClassProvider extends CompoundButtonMapper {
    @Override
    public Class getViewClass() {
        return ToggleButton.class;
    }
}

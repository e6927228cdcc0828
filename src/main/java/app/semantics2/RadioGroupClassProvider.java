/*
 * Overrides the LinearLayout default inherited from ClassBoundRenderer with RadioGroup.
 */
package app.semantics2;

import android.widget.RadioGroup;

public final class RadioGroupClassProvider extends ClassBoundRenderer {
    @Override
    public final Class getViewClass() {
        return RadioGroup.class;
    }
}

/*
 * Overrides the inherited LinearLayout default with the platform TableLayout class.
 */
package app.semantics2;

import android.widget.TableLayout;

public final class TableLayoutClassProvider extends ClassBoundRenderer {

    @Override
    public final Class getViewClass() {
        return TableLayout.class;
    }
}

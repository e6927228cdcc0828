/*
 * Overrides the inherited LinearLayout default with the platform TableRow class.
 */
package app.semantics2;

import android.widget.TableRow;

public final class TableRowClassProvider extends ClassBoundRenderer {

    @Override
    public final Class getViewClass() {
        return TableRow.class;
    }
}

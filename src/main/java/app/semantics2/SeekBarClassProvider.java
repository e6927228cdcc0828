/*
 * Stores SeekBar.class directly in the field, with no lookup, and returns it.
 */
package app.semantics2;

import android.widget.SeekBar;

public class SeekBarClassProvider extends SeekBarMapper {

    public final Class viewClass = SeekBar.class;

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}

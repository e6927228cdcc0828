/*
 * Base renderer that reports LinearLayout as its view class. Subclasses replace it by overriding
 * getViewClass.
 */
package app.semantics2;

import android.widget.LinearLayout;
import app.wireframe2.DecoratedViewRenderer;

public class ClassBoundRenderer extends DecoratedViewRenderer {
    @Override
    public Class getViewClass() {
        return LinearLayout.class;
    }
}

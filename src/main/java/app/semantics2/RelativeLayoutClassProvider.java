/*
 * Reports the platform RelativeLayout class as the view class. Subclasses may override it.
 */
package app.semantics2;

import android.widget.RelativeLayout;
import app.wireframe2.DecoratedViewRenderer;

public class RelativeLayoutClassProvider extends DecoratedViewRenderer {
    @Override
    public Class getViewClass() {
        return RelativeLayout.class;
    }
}

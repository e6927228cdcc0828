/*
 * Reports the platform ScrollView class as the view class.
 */
package app.semantics2;

import android.widget.ScrollView;

public final class ScrollViewClassProvider extends FrameLayoutClass {
    @Override
    public final Class getViewClass() {
        return ScrollView.class;
    }
}

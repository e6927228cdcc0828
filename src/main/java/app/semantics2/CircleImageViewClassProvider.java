/*
 * Supplies the swipe-refresh CircleImageView class, found by name with ClassLookup.findClass, as
 * this renderer's view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class CircleImageViewClassProvider extends ImageViewRegionHelper {

    public final Class viewClass = ClassLookup.findClass("androidx.swiperefreshlayout.widget.CircleImageView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

/*
 * Supplies the Material ShapeableImageView class, found by name with ClassLookup.findClass, as the
 * view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class ShapeableImageViewClassProvider extends AppCompatImageViewClass {

    public final Class viewClass = ClassLookup.findClass("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

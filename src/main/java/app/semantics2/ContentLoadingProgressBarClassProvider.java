/*
 * Supplies the ContentLoadingProgressBar class, looked up by name through ClassLookup.findClass,
 * as the view class.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class ContentLoadingProgressBarClassProvider extends ProgressBarRenderer {

    public final Class viewClass = ClassLookup.findClass("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}

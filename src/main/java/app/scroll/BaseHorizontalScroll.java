/*
 * Abstract HorizontalScrollView subclass whose only constructor passes null as the context.
 */
package app.scroll;

import android.widget.HorizontalScrollView;

public abstract class BaseHorizontalScroll extends HorizontalScrollView {
    public static final int DEFAULT = 0;

    protected BaseHorizontalScroll() {
        super(null);
    }
}

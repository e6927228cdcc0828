/*
 * Reads the system display density once, when the class loads.
 */
package app.frame;

import android.content.res.Resources;

public abstract class Dimensions {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}

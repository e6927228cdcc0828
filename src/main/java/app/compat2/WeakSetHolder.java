/*
 * Holds one shared set whose elements are held weakly through WeakHashMap keys.
 */
package app.compat2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakSetHolder {
    public static final Set weakSet = Collections.newSetFromMap(new WeakHashMap());
}

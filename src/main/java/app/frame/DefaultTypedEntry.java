/*
 * Provides one shared, member-less TypedMap entry, exposed as DEFAULT.
 */
package app.frame;

import com.cisco.android.common.utils.TypedMap;

public final class DefaultTypedEntry implements TypedMap.Entry {
    public static final DefaultTypedEntry DEFAULT = new DefaultTypedEntry();
}

/*
 * Abstract argument type that parses values from strings and reads and writes them in an Android
 * Bundle; four shared NavArgumentType instances are kept as constants, and only NullableStringType
 * is built with true as its second argument.
 */
package app.navigation3;

import android.os.Bundle;

public abstract class NavTypes {
    public static final NavArgumentType IntType = new NavArgumentType(1, false);
    public static final NavArgumentType LongType = new NavArgumentType(2, false);
    public static final NavArgumentType BoolType = new NavArgumentType(0, false);
    public static final NavArgumentType NullableStringType = new NavArgumentType(3, true);

    @Override
    public final String toString() {
        return getName();
    }

    public abstract Object parseValue(String str);

    public Object parseValueOrDefault(String str, Object def) {
        return parseValue(str);
    }

    public abstract Object get(String str, Bundle bundle);

    public abstract String getName();

    public abstract void put(Bundle bundle, String str, Object obj);
}

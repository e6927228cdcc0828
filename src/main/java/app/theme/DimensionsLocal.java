package app.theme;

import runtime.CompositionLocalKey;

/**
 * Holds the composition key AppTheme.getDimensions reads the current AppDimensions from.
 */
public abstract class DimensionsLocal {
    public static final CompositionLocalKey LocalDimensions;


    static {
        LocalDimensions = new CompositionLocalKey(Defaults.DIMENSIONS);
    }


    public static final CompositionLocalKey getLocalDimensions() {
        return LocalDimensions;
    }
}

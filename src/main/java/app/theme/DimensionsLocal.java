/*
 * Exposes one static composition local that supplies AppDimensions to Compose UI, falling back to
 * Defaults.DIMENSIONS when no provider sets one.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DimensionsLocal {
    public static final ProvidableCompositionLocal<AppDimensions> LocalDimensions;


    static {
        LocalDimensions = CompositionLocalKt.staticCompositionLocalOf(Defaults.DIMENSIONS);
    }


    public static final ProvidableCompositionLocal<AppDimensions> getLocalDimensions() {
        return LocalDimensions;
    }
}

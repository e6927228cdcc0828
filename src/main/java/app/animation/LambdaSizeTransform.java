/*
 * SizeTransform that builds the animation spec for each size change by calling a caller-supplied
 * two-argument function, and reports a fixed enabled flag.
 */
package app.animation;

import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.functions.Function2;

import units.PixelSize;

public final class LambdaSizeTransform implements SizeTransform {
    public final boolean enabled;

    public final Function2 specFactory;

    public LambdaSizeTransform(boolean enabled, Function2 specFactory) {
        this.enabled = enabled;
        this.specFactory = specFactory;
    }

    @Override
    public final FiniteAnimationSpec e(long initialSize, long targetSize) {
        // Both packed sizes are wrapped in PixelSize first. The factory must return a
        // FiniteAnimationSpec, or the cast throws ClassCastException.
        return (FiniteAnimationSpec) this.specFactory.invoke(new PixelSize(initialSize), new PixelSize(targetSize));
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}

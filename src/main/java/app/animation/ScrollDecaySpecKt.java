/*
 * Reads the platform scroll friction once at class load. It also provides a decay spec stored in
 * the composer, recreated when the density-value check is true or the stored object is the EMPTY
 * marker.
 */
package app.animation;

import android.view.ViewConfiguration;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.n0_2;
import androidx.compose.ui.unit.Density;

import app.ui.compose2.ComposerEmptyHolder;

import motion.DecaySpec;

public abstract class ScrollDecaySpecKt {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final DecayAnimationSpec rememberDecaySpec(Composer composer) {
        Density density = (Density) composer.t(n0_2.f);
        boolean densityChanged = composer.g(density.getDensity());
        Object obj = composer.f();
        if (densityChanged || obj == ComposerEmptyHolder.EMPTY) {
            // The new spec is built from the density just read, so a replaced spec always reflects
            // the current density.
            obj = new DecaySpec(new com.google.android.material.snackbar.e_2(density));
            composer.E(obj);
        }
        return (DecayAnimationSpec) obj;
    }
}

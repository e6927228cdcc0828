/*
 * Compose DisposableEffectResult that carries an int index fixed at construction and is returned
 * to the runtime for its dispose call.
 */
package app.navigation;

import androidx.compose.runtime.DisposableEffectResult;

public final class EffectDisposer implements DisposableEffectResult {

    public final int index;

    public EffectDisposer(int index) {
        this.index = index;
    }

    @Override
    public final void dispose() {
        int index = this.index;
    }

    private final void clearLocal() {
    }

    private final void resetState() {
    }
}

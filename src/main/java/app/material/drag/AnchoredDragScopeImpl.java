/*
 * Drag scope that writes each drag update straight into a shared ResultHolder's offset and
 * lastVelocity float states.
 */
package app.material.drag;

import snackbar.ResultHolder;

import androidx.compose.material3.internal.AnchoredDragScope;

public final class AnchoredDragScopeImpl implements AnchoredDragScope {
    public final ResultHolder state;

    public AnchoredDragScopeImpl(ResultHolder checkResultComponentType) {
        this.state = checkResultComponentType;
    }

    @Override // androidx.compose.material3.internal.AnchoredDragScope
    public final void dragTo(float f, float f2) {
        // The offset is written before the velocity, and both overwrite their previous values, so
        // only the latest drag step is kept.
        ResultHolder checkResultComponentType = this.state;
        checkResultComponentType.offset.setFloatValue(f);
        checkResultComponentType.lastVelocity.setFloatValue(f2);
    }
}

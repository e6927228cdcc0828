/*
 * Suspension frame for AnchoredDraggableKt.restartable that keeps the resumed value and the step
 * label between suspensions.
 */
package app.material.drag;

import androidx.compose.material3.internal.AnchoredDraggableKt;

import kotlin.coroutines.Continuation;

import coroutines.internal.ContinuationImpl;

public final class AnchoredDragContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public AnchoredDragContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag a resumption, then re-enters restartable with this
        // frame and null arguments.
        this.label |= Integer.MIN_VALUE;
        return AnchoredDraggableKt.restartable(null, null, this);
    }
}

/*
 * Suspension frame for ResultHolder.anchoredDrag: dispatcherBlock is the fixed receiver, while
 * state, value and label carry progress across suspensions.
 */
package app.material.drag;

import snackbar.ResultHolder;

import coroutines.internal.ContinuationImpl;

public final class BlockContinuation extends ContinuationImpl {
    public final ResultHolder dispatcherBlock;
    public ResultHolder state;
    public Object value;
    public int label;

    public BlockContinuation(ResultHolder context_reference, ContinuationImpl continuation2) {
        super(continuation2);
        this.dispatcherBlock = context_reference;
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label to flag a resumption, then re-enters anchoredDrag on the same
        // receiver with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcherBlock.anchoredDrag(null, null, this);
    }
}

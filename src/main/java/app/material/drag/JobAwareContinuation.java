/*
 * Suspension frame for the SuspendFunction2 held in body: block, value, job and label are slots
 * that carry progress across suspensions.
 */
package app.material.drag;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import coroutines.internal.ContinuationImpl;

import snackbar.SuspendFunction2;

public final class JobAwareContinuation extends ContinuationImpl {
    public final SuspendFunction2 body;
    public SuspendFunction2 block;
    public Object result;
    public Object value;
    public Job job;
    public int label;

    public JobAwareContinuation(SuspendFunction2 _block, Continuation continuation) {
        super(continuation);
        this.body = _block;
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumption through the sign bit of label, then calls body again with a null
        // first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}

/*
 * Continuation frame for ForwardingCollector that, when resumed, stores the result, sets the sign
 * bit of labelBits and re-enters the owner's emit.
 */
package app.navigation;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends BaseContinuation {
    public final ForwardingCollector owner;

    public Object result;

    public int labelBits;

    public EmitContinuation(ForwardingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Passes this frame as the continuation, with null as the emitted value.
        return owner.emit(null, this);
    }
}

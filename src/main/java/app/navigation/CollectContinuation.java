/*
 * Continuation frame for ForwardingCollector that, when resumed, stores the result and re-enters
 * the owner's emit with itself.
 */
package app.navigation;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends BaseContinuation {
    public final ForwardingCollector owner;

    public Object result;

    public int labelBits;

    public CollectContinuation(ForwardingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in Integer.MIN_VALUE, the sign bit, and leaves the lower bits of labelBits
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

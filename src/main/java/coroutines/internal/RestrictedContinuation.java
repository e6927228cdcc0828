/*
 * Base for continuations limited to the empty coroutine context. The constructor rejects a parent
 * continuation whose context is anything but EmptyCoroutineContext.INSTANCE, and getContext always
 * answers that same instance.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends ContinuationBase {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        boolean isEmptyContext;

        // A null parent counts as empty, so a continuation with no parent passes the check.
        if (continuation != null) {
            isEmptyContext = continuation.getContext() == EmptyCoroutineContext.INSTANCE;
        } else {
            isEmptyContext = true;
        }
        if (!isEmptyContext) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }


    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

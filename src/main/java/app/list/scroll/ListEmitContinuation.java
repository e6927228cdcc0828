/*
 * Continuation used when EventCollector.e suspends. When resumed it stores the value, flags a
 * resumption through the top bit of label, and re-enters e with a null value and itself.
 */
package app.list.scroll;

import app.continuation.Continuation2;
import app.navigation.EventCollector;

import kotlin.coroutines.Continuation;

public final class ListEmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final EventCollector collector;

    public ListEmitContinuation(EventCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.e(null, this);
    }
}

/*
 * Flow that collects a FlowSource's upstream flow by wrapping the downstream collector in a
 * ForwardingCollector. The kind field picks the wrapper's mode: kind 0 builds the wrapper with 0,
 * and any other value builds it with 1. Both branches return COROUTINE_SUSPENDED when the upstream
 * collect suspends and UnitResult.instance otherwise.
 */
package app.navigation;

import app.flow.FlowSource;
import app.intrinsics.CoroutineSingletons;
import app.lang.UnitResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProxyFlow implements Flow {

    public final int kind;
    public final FlowSource source;

    public ProxyFlow(FlowSource source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                ForwardingCollector wrapper = new ForwardingCollector(collector, 0);
                Object result = source.flow.collect(wrapper, continuation);
                // If collect suspended, result is COROUTINE_SUSPENDED and is passed straight
                // through; any other value is replaced by UnitResult.instance.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? UnitResult.instance : result;
            default:
                ForwardingCollector dopCopy = new ForwardingCollector(collector, 1);
                Object collect = source.flow.collect(dopCopy, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitResult.instance;
        }
    }
}

/*
 * Coroutine body that asks a TextInputService for focus once and finishes without suspending.
 * invoke builds a fresh instance through create, which copies only store and ignores the scope
 * argument. It then runs that instance with Unit as the resume value.
 */
package app.verification;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;

import focus.TextInputService;

import stdlib.Unit;

import app.util.ResultUtils;

public final class ViewModelStoreCollector extends SuspendLambda implements Function2 {
    public final TextInputService store;

    public ViewModelStoreCollector(TextInputService textInputService, Continuation continuation) {
        super(2, continuation);
        this.store = textInputService;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelStoreCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelStoreCollector(this.store, continuation);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before any focus request is made.
        ResultUtils.throwOnFailure(obj);
        // requestFocus is called exactly once per run, and Unit is returned because this body
        // never suspends.
        this.store.requestFocus();
        return Unit.INSTANCE;
    }
}

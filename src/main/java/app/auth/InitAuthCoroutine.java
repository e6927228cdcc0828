/*
 * Coroutine body that sends AuthStartEvent.instance to an AuthViewModel once and then finishes
 * without suspending. invoke uses create to build a new copy bound to the given continuation, then
 * runs invokeSuspend on that copy. Each launch therefore works on its own instance while all
 * launches share the same view model.
 */
package app.auth;

import app.coroutines.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.lang.UnitResult;
import app.util.ResultUtils;

import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitAuthCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;

    public InitAuthCoroutine(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitAuthCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        InitAuthCoroutine initAuthCoroutine = (InitAuthCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitResult unitResult = UnitResult.instance;
        initAuthCoroutine.invokeSuspend(unitResult);
        // UnitResult.instance is returned whatever invokeSuspend produced.
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming value carries a failure, it is rethrown here, before any event is sent.
        ResultUtils.throwOnFailure(obj);
        viewModel.sendEvent(AuthStartEvent.instance);
        return UnitResult.instance;
    }
}

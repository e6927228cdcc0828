/*
 * Coroutine body that sends a single RefreshFavoritesEvent to the view model and completes with
 * Unit. It never suspends: invokeSuspend rethrows any failed result, then makes one handleEvent
 * call.
 */
package favorites.ui;

import app.lang.UnitResult;
import app.util.ResultUtils;

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel;

import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FavoritesEventSender extends SuspendLambda implements Function2 {

    public final FavoritesViewModel viewModel;


    public FavoritesEventSender(FavoritesViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FavoritesEventSender(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FavoritesEventSender)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is thrown here, before the event is sent.
        ResultUtils.throwOnFailure(result);
        this.viewModel.handleEvent(RefreshFavoritesEvent.instance);
        return UnitResult.INSTANCE;
    }
}

/*
 * Coroutine body that gives a DetailsViewModel a GetContentDetails intent for a single content id.
 * invoke creates a new instance via create and runs invokeSuspend at once. There is no suspension
 * point, so it always finishes with Unit.
 */
package comments;

import app.util.ResultUtils;
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DetailsLoaderLambda extends SuspendLambda implements Function2 {
    public final DetailsViewModel viewModel;
    public final String contentId;

    public DetailsLoaderLambda(DetailsViewModel detailsViewModel, String contentId, Continuation continuation) {
        // The 2 passed to SuspendLambda is the arity of Function2: scope plus continuation.
        super(2, continuation);
        this.viewModel = detailsViewModel;
        this.contentId = contentId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new lambda that shares viewModel and contentId but is bound to the
        // supplied continuation.
        return new DetailsLoaderLambda(this.viewModel, this.contentId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DetailsLoaderLambda lambda = (DetailsLoaderLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke ignores what invokeSuspend returns and hands back Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultUtils.throwOnFailure sees the resume value before the intent is built, so nothing
        // is sent unless it returns normally.
        ResultUtils.throwOnFailure(obj);
        GetContentDetails intent = new GetContentDetails(this.contentId);
        this.viewModel.handleIntent(intent);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sends a ContentCommentsViewModel a GetContentCommentsIntent for one content
 * id. invoke builds a fresh copy through create and runs invokeSuspend straight away. The body
 * completes without suspending and returns Unit.
 */
package comments;

import app.util.ResultUtils;
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentCommentsLoaderLambda extends SuspendLambda implements Function2 {
    public final ContentCommentsViewModel viewModel;
    public final String contentId;

    public ContentCommentsLoaderLambda(ContentCommentsViewModel viewModel, String contentId, Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.contentId = contentId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares viewModel and contentId but takes the given continuation, so each launch
        // carries its own continuation state.
        return new ContentCommentsLoaderLambda(this.viewModel, this.contentId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ContentCommentsLoaderLambda lambda = (ContentCommentsLoaderLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded, and invoke returns Unit regardless.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ResultUtils.throwOnFailure first, so the intent is sent only
        // after that call returns.
        ResultUtils.throwOnFailure(obj);
        GetContentCommentsIntent intent = new GetContentCommentsIntent(this.contentId);
        this.viewModel.handleIntent(intent);
        return Unit.INSTANCE;
    }
}

/*
 * One-shot coroutine that pulls a ListPagerState's current page back into the range 0 to
 * targetPage - 1. It only writes currentPageState when the clamped value differs, so an in-range
 * page causes no state change.
 */
package app.list.scroll;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.continuation.SuspendBlock;
import app.intrinsics.SuspendMarker;
import app.result.UnitResult;
import app.util.ResultUtils;

public final class ClampIndexCoroutine extends SuspendBlock implements Function2 {
    public final ListPagerState state;
    public final int targetPage;

    public ClampIndexCoroutine(ListPagerState pagerState, int targetPage, Continuation continuation) {
        super(2, continuation);
        this.state = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClampIndexCoroutine(this.state, this.targetPage, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is run once with Unit, and Unit is returned whatever invokeSuspend yields.
        ClampIndexCoroutine coroutine = (ClampIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        // Example: targetPage 5 with current page 7 gives min(4, 7) = 4, so the page becomes 4.
        int previous = this.targetPage - 1;
        ListPagerState pagerState = this.state;
        int clamped = Math.min(previous, pagerState.currentPage());
        // If targetPage is 0 or less, previous is negative, and the floor keeps the page at 0.
        if (clamped < 0) {
            clamped = 0;
        }
        if (clamped != pagerState.currentPage()) {
            pagerState.currentPageState.setValue(Integer.valueOf(clamped));
        }
        return UnitResult.INSTANCE;
    }
}

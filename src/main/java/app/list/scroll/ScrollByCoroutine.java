/*
 * One-shot scroll action that moves a ListPagerState's list by a fraction of its current item's
 * c() value. create captures the ScrollScope receiver in scope, and invokeSuspend scrolls through
 * it. When there is no current item, it does nothing.
 */
package app.list.scroll;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import app.continuation.SuspendBlock;
import app.intrinsics.SuspendMarker;
import app.result.UnitResult;
import app.util.ResultUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollByCoroutine extends SuspendBlock implements Function2 {
    public Object scope;
    public final ListPagerState state;
    public final float offset;

    public ScrollByCoroutine(ListPagerState pagerState, float offset, Continuation continuation) {
        super(2, continuation);
        this.state = pagerState;
        this.offset = offset;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScrollByCoroutine scrollByCoroutine = new ScrollByCoroutine(this.state, this.offset, continuation);
        // scope is set only through create, so invokeSuspend must run on an instance made by
        // create.
        scrollByCoroutine.scope = obj;
        return scrollByCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy bound to the given ScrollScope runs once with Unit, and Unit is returned.
        ScrollByCoroutine coroutine = (ScrollByCoroutine) create((ScrollScope) obj, (Continuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        ScrollScope scrollScope = (ScrollScope) this.scope;
        LazyListItemInfo item = this.state.currentItem();
        // Example: c() of 400 with offset 0.5 passes 200 to the scope; a negative offset passes a
        // negative amount.
        if (item != null) {
            scrollScope.a(item.c() * this.offset);
        }
        return UnitResult.INSTANCE;
    }
}

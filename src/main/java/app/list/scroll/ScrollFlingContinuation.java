/*
 * Continuation used when ListPagerState.fling suspends. It keeps the pager state and the velocity
 * between suspensions. When resumed it flags a resumption in label and re-enters fling with zero
 * arguments and itself.
 */
package app.list.scroll;

import app.continuation.Continuation2;

public final class ScrollFlingContinuation extends Continuation2 {
    public ListPagerState pending;
    public float velocity;
    public Object result;
    public int label;
    public final ListPagerState state;

    public ScrollFlingContinuation(ListPagerState pagerState, Continuation2 continuation2) {
        super(continuation2);
        this.state = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.state.fling(0, 0.0f, this);
    }
}

/*
 * Continuation used when ListPagerState.animateScroll suspends. It holds the pager state and the
 * working page and offset values between suspensions. When resumed it flags a resumption in label
 * and re-enters animateScroll with zero arguments and itself.
 */
package app.list.scroll;

import app.continuation.Continuation2;

public final class ScrollAnimateContinuation extends Continuation2 {
    public ListPagerState pending;
    public int page;
    public int previousPage;
    public float offset;
    public Object result;
    public int label;
    public final ListPagerState state;

    public ScrollAnimateContinuation(ListPagerState pagerState, Continuation2 continuation2) {
        super(continuation2);
        this.state = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.state.animateScroll(0, 0.0f, this);
    }
}

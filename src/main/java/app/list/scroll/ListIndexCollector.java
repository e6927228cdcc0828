/*
 * Flow collector that keeps a ListPagerState's current page equal to the index of its current
 * item. It uses index 0 when there is no item, and it writes the page only when the value differs.
 * Mode 0 collects Boolean values and also clears pendingTarget after each sync. Any other mode
 * collects LazyListItemInfo values but only syncs the page.
 */
package app.list.scroll;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.result.UnitResult;

public final class ListIndexCollector implements FlowCollector {
    // 0 syncs the page and clears the pending target; any other value only syncs the page.
    public final int mode;
    public final ListPagerState state;

    public ListIndexCollector(ListPagerState pagerState, int mode) {
        this.mode = mode;
        this.state = pagerState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object e(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ((Boolean) obj).getClass();
                ListPagerState pagerState = this.state;
                LazyListItemInfo current = pagerState.currentItem();
                int index;
                // No current item counts as index 0. For example, with currentPage 3 the page
                // resets to 0.
                if (current == null) {
                    index = 0;
                } else {
                    index = current.getIndex();
                }
                if (index != pagerState.currentPage()) {
                    pagerState.currentPageState.setValue(Integer.valueOf(index));
                }
                // pendingTarget is cleared even when the page did not change.
                pagerState.pendingTarget.setValue(null);
                return UnitResult.INSTANCE;
            }
            default: {
                // The cast rejects values that are not LazyListItemInfo, but the emitted item
                // itself is not used. The index always comes from the state's own current item.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) obj;
                ListPagerState pagerState2 = this.state;
                LazyListItemInfo current = pagerState2.currentItem();
                int index;
                if (current == null) {
                    index = 0;
                } else {
                    index = current.getIndex();
                }
                if (index != pagerState2.currentPage()) {
                    pagerState2.currentPageState.setValue(Integer.valueOf(index));
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}

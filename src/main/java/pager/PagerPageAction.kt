/*
 * A callback that scrolls the shorts pager forward by one page within the given coroutine scope.
 */
package pager

import app.shorts.ui.PagerScrollEffect
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves the shorts pager on to the next page; on the last page it does nothing, since
 * PagerScrollEffect needs a page within the pager's count.
 */
@OptIn(ExperimentalPagerApi::class)
class PagerPageAction(
    val pagerState: PagerState,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The page is read when invoked. For example, with 5 pages on page 3, next is 4 and the
        // scroll starts, while on page 4 next is 5 and nothing happens.
        val next = pagerState.currentPage + 1
        if (next < pagerState.pageCount) {
            // Launched in the caller's scope, so cancelling that scope also cancels the scroll.
            scope.launch(block = PagerScrollEffect(pagerState, next))
        }
    }
}

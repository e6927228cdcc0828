package app.reels.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 scrolls straight to the next page; other kinds move on only before the last page, as
 * toNextPage does for the foundation pager.
 */
@OptIn(ExperimentalPagerApi::class)
class PageNavigationLambda(
    private val kind: Int,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    /**
     * Argument order picks the kind: (scope, pagerState) gives 0, (pagerState, scope) gives 1.
     */
    constructor(
        scope: CoroutineScope,
        pagerState: PagerState
    ) : this(0, pagerState, scope)

    constructor(
        pagerState: PagerState,
        scope: CoroutineScope
    ) : this(1, pagerState, scope)

    override fun invoke() {
        when (kind) {
            0 -> {
                scope.launch {
                    PagerScrollCoroutine(pagerState)
                }
            }

            else -> {
                if (pagerState.currentPage < pagerState.pageCount - 1) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            }
        }
    }
}

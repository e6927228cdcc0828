package app.reels.ui

import K8.c_2
import com.talravia.dalvivio.utils.extensions.toNextPage
import app.list.scroll.PagerState
import kotlinx.coroutines.launch

/**
 * Kind 0 scrolls straight to the next page; other kinds defer to toNextPage.
 */
class PageNavigationLambda(
    private val kind: Int,
    private val pagerState: PagerState,
    private val scope: c_2
) : Function0<Unit> {
    /**
     * Argument order picks the kind: (scope, pagerState) gives 0, (pagerState, scope) gives 1.
     */
    constructor(
        scope: c_2,
        pagerState: PagerState
    ) : this(0, pagerState, scope)

    constructor(
        pagerState: PagerState,
        scope: c_2
    ) : this(1, pagerState, scope)

    override fun invoke() {
        when (kind) {
            0 -> {
                scope.launch {
                    PagerScrollCoroutine(pagerState)
                }
            }

            else -> {
                pagerState.toNextPage(scope)
            }
        }
    }
}

/*
 * Suspending block, meant to be started with launch, that moves the pager to one fixed page.
 */
package app.shorts.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
class PagerScrollEffect(
    val pagerState: PagerState,
    val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps straight there without animating, and offset 0 lines the page up exactly.
        pagerState.scrollToPage(page, 0.0f)
    }
}

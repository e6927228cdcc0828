package app.reels.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

// Moves the pager to the page after the current one
@OptIn(ExperimentalPagerApi::class)
suspend fun PagerScrollCoroutine(pagerState: PagerState) =
    pagerState.animateScrollToPage(pagerState.currentPage + 1, 0f)

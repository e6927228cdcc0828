package app.reels.ui

import app.list.scroll.PagerState

// Moves the pager to the page after the current one
suspend fun PagerScrollCoroutine(pagerState: PagerState) =
    pagerState.f(pagerState.j() + 1, 0f)

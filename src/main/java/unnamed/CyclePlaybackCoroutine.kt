package unnamed

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.delay

/**
 * Moves [player] to the next page every [delayDuration] ms, wrapping to the first page.
 * Does nothing unless [canCycle] is set and there are at least two items.
 */
suspend fun CyclePlaybackCoroutine(
    canCycle: Boolean,
    tracks: List<*>,
    delayDuration: Long,
    player: PagerState
) {
    // With fewer than two items there is no other page, so the function returns at once instead of
    // looping forever.
    if (!canCycle || tracks.size < 2) return

    while (true) {
        delay(delayDuration)
        val currentIndex = player.currentPage
        // Wraps to page 0 after the last one; with three items the order is 0, 1, 2, 0.
        val nextIndex = (currentIndex + 1) % tracks.size
        // Suspends until the scroll animation ends, so the next delay starts after the page
        // settles.
        player.animateScrollToPage(nextIndex)
    }
}

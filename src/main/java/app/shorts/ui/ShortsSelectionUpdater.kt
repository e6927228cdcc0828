package app.shorts.ui

import shorts.LoadShorts
import shorts.ShortsResumed

/**
 * State updater that either replaces the list of shorts or marks the short at the resumed index as
 * playing.
 */
class ShortsSelectionUpdater(
    private val source: ShortsEvent,
    private val mode: Int
) : (ShortsState) -> ShortsState {

    override fun invoke(currentState: ShortsState): ShortsState {
        return when (mode) {
            // Mode 0 expects a LoadShorts and any other mode a ShortsResumed; a mismatched
            // source throws ClassCastException.
            0 -> currentState.copy(shorts = (source as LoadShorts).shorts)
            else -> {
                // An index outside the list leaves every item not playing.
                val index = (source as ShortsResumed).index
                currentState.copy(
                    shorts = currentState.shorts.mapIndexed { i, video ->
                        video.copy(isPlaying = i == index)
                    }
                )
            }
        }
    }
}

package app.shorts.ui

/**
 * State updater that either replaces the list of shorts or marks the short at the selected index.
 */
private class ShortsSelectionUpdater(
    private val mode: Int,
    private val source: ShortsEvent
) : (ShortsState) -> ShortsState {

    override fun invoke(currentState: ShortsState): ShortsState {
        return when (mode) {
            // Mode 0 expects a SetShortsEvent and any other mode a SelectShortEvent; a mismatched
            // source throws ClassCastException.
            0 -> currentState.copy(shorts = (source as SetShortsEvent).shorts)
            else -> {
                // An index outside the list leaves every item unselected.
                val index = (source as SelectShortEvent).index
                currentState.copy(
                    shorts = currentState.shorts.mapIndexed { i, video ->
                        video.copy(isSelected = i == index)
                    }
                )
            }
        }
    }
}

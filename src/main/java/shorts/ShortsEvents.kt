package shorts

import app.shorts.ui.ShortsEvent
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo

/**
 * Replaces the shorts list with [shorts], the videos the activity was opened with.
 */
data class LoadShorts(val shorts: List<ShortVideo>) : ShortsEvent()

/**
 * Marks the short at [index] as the one playing.
 */
data class ShortsResumed(val index: Int) : ShortsEvent()

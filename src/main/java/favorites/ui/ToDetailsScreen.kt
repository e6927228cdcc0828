package favorites.ui

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effect asking to open the details screen for one content id.
 */
data class ToDetailsScreen(val contentId: String) : ViewSideEffect

package comments

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effect asking the screen to share the given URL.
 */
data class Share(val url: String) : ViewSideEffect

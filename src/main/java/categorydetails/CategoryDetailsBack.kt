package categorydetails

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effect of the category details screen: open the details screen of the given video.
 */
data class CategoryDetailsBack(val videoId: String) : ViewSideEffect

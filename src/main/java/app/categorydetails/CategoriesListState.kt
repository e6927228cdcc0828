package app.categorydetails

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.data.responses.CategoryDetailsResponse
import com.talravia.dalvivio.features.main_app.data.responses.ContentItem

/**
 * State of the category details screen: the category's details, its content items, and the
 * content of an artist; null until loaded.
 */
data class CategoriesListState(
    val details: CategoryDetailsResponse? = null,
    val categories: List<ContentItem>? = null,
    val contents: List<ContentItem>? = null
) : ViewState

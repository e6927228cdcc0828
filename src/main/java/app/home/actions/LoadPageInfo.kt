package app.home.actions

import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel

/**
 * Coroutine body: resets the page info to its default, loads the categories
 * and puts them into the state.
 */
class LoadPageInfo(
    private val model: HomeViewModel
) {
    suspend fun invoke(): Any? {
        // Resetting paging first means the categories load starts from the default page.
        model.pageInfo = PageInfo.defaultPageInfo()
        val categories = model.loadCategories()
        val state = model.state.value
        // A null result clears the categories; otherwise a mutable copy is stored.
        state.categories.value = categories?.toMutableList()
        return Unit
    }
}

package app.home.actions

import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel

/**
 * Event for DismissCategoriesMenu - dismiss the categories menu, optionally with a selected category.
 */
data class DismissCategoriesMenu(
    val selectedCategory: CategoryModel?
) : HomeEvent()

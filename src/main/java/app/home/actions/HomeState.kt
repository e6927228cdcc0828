package app.home.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.presentation.FetchState

/**
 * Home screen state; selectedCategory alone is an observable state, changed in place and shared
 * by the copies, every other field changes through a new HomeState.
 */
data class HomeState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val categories: List<CategoryModel>? = null,
    // The continue-watching items, page after page.
    val products: List<Any>? = null,
    val banners: List<SliderItemModel>? = null,
    val shorts: List<Any>? = null,
    val selectedCategory: MutableState<CategoryModel?> = mutableStateOf(null),
    val isEndReached: Boolean = false,
    val sections: List<SectionModel>? = null,
    val fetchState: FetchState? = null,
    val filteredState: FetchState? = null
) : ViewState

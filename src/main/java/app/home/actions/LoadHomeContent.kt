package app.home.actions

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.data.responses.CategoryResponse
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import kotlin.jvm.internal.Ref

/**
 * Coroutine body for loading home content.
 *
 * Sets isLoading=true on the state. Without a category id (null or "-1") it loads the
 * sliders and then the sections; otherwise it fetches the category's content and maps
 * the response DTOs to section and slider models.
 */
class LoadHomeContent(
    private val model: HomeViewModel,
    private val categoryId: String?,
    private val sectionsRef: Ref.ObjectRef<List<*>?>,
    private val slidersRef: Ref.ObjectRef<List<*>?>
) {
    suspend fun invoke(): Any? {
        // The flag is only raised here; clearing it is left to whoever handles completion.
        model.state.value.isLoading.value = true

        // Both null and "-1" mean the default home feed rather than a specific category.
        if (categoryId == null || categoryId == "-1") {
            // Sliders load before sections; each await finishes before the next request starts.
            slidersRef.element = model.loadSliders()
            sectionsRef.element = model.loadSections()
            return Unit
        }

        val response: CategoryResponse? = model.homeRepository.loadCategoryItems(categoryId)

        val preferences: PreferencesHelper = model.preferences

        var categoriesList: List<*>? = null
        val categoryDTOs = response?.categoryDTOs
        if (categoryDTOs != null) {
            val mapped = categoryDTOs.map { dto ->
                dto.toSection(preferences.getAuthToken(), model.resources.get())
            }
            // An empty mapped list becomes null so the untitled fallback section below still
            // applies.
            categoriesList = mapped.ifEmpty { null }
        }

        // Without category sections, all content goes into a single untitled section
        if (categoriesList == null) {
            val contentDTOs = response?.contentDTOs
            // With no response or no content DTOs this gives an empty list, so sections always
            // hold exactly one entry here.
            val videoModels = contentDTOs?.map { it.toVideoModel() } ?: emptyList()
            categoriesList = listOf(
                SectionModel("", "", "", videoModels)
            )
        }
        sectionsRef.element = categoriesList

        // Null when the response or its slider list is null, which clears any sliders set earlier.
        val sliders = response?.sliderDTOs?.map { dto ->
            dto.toSliderItemModel(preferences.getAuthToken())
        }
        slidersRef.element = sliders

        return Unit
    }
}

package app.auth

import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel

// Branch 0 maps raw countries to UI models; the other branch takes UI models as they are.
class CountryListLambda(
    private val viewModel: AuthViewModel,
    private val countries: List<*>?,
    private val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Casts are unchecked; a list of the wrong element type fails later, inside map or filter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(current: Any?): Any? = when (branch) {
        // Entries whose mapped key is null are dropped after mapping, so the list may be shorter
        // than the input.
        0 -> viewModel.state.value.copy(
            isEnabled = false,
            items = (countries as List<CountryDto>).map { countryDto ->
                countryDto.toUiModel(
                    viewModel.preferencesHelper.currentLanguage()
                )
            }.filter { it.key != null }
        )
        else -> viewModel.state.value.copy(
            isEnabled = false,
            items = (countries as List<CountryDtoToUiModel>?)?.filter { it.key != null })
    }
}

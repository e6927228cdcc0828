package app.auth

import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.google.gson.Gson
import mappers.toUiModel

// Branch 0 maps raw countries to UI models; the other branch takes UI models as they are.
class CountryListLambda(
    private val viewModel: AuthViewModel,
    private val countries: List<*>?,
    private val branch: Int,
) : (AuthViewState) -> AuthViewState {
    /**
     * Casts are unchecked; a list of the wrong element type fails later, inside map or filter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(current: AuthViewState): AuthViewState = when (branch) {
        // Entries whose mapped key is null are dropped after mapping, so the list may be shorter
        // than the input.
        0 -> AuthViewState.copy(
            viewModel.state.value, false,
            ArrayList((countries as List<CountryDto>).map { countryDto ->
                countryDto.toUiModel(
                    viewModel.preferencesHelper.languageCode
                )
            }.filter { it.key != null }), 0
        )
        // A cached list read back by Gson holds maps, which are read again as UI models.
        else -> AuthViewState.copy(
            viewModel.state.value, false,
            countries?.map { Gson().fromJson(Gson().toJsonTree(it), CountryDtoToUiModel::class.java) }
                ?.filter { it.key != null }?.let { ArrayList(it) }, 0)
    }
}

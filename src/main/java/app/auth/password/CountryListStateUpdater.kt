/*
 * Builds a password screen state whose country picker holds the given countries and whose loading
 * flag is cleared. Mode 0 converts raw country DTOs to UI models in the saved language. Any other
 * mode takes the list as already converted items. Both modes drop entries without a key.
 */
package app.auth.password

import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel

class CountryListStateUpdater(
    private val viewModel: PasswordViewModel,
    private val countries: List<*>?,
    private val mode: Int,
) : (PasswordState) -> PasswordState {

    /**
     * The passed state is ignored; the copy starts from the view model's current state.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") state: PasswordState): PasswordState {
        val current = viewModel.state.value
        return if (mode == 0) {
            // This cast is unchecked, so a null countries list throws here in mode 0.
            @Suppress("UNCHECKED_CAST")
            val dtoList = countries as List<CountryDto>
            val uiItems = dtoList.map { dto ->
                dto.toUiModel(viewModel.preferencesHelper.getLanguage())
            }.filter { it.key != null }
            current.copy(
                loading = false,
                countryPicker = uiItems,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val listFilter = (countries as? List<CountryDtoToUiModel>)?.filter { it.key != null }
            current.copy(
                loading = false,
                countryPicker = listFilter,
            )
        }
    }
}

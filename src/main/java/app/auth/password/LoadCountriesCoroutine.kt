/*
 * Fetches the countries in the saved language and puts them in the picker. Mode 1 treats them as
 * already converted items, so a null list leaves the picker null.
 */
package app.auth.password

import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel

suspend fun loadCountries(viewModel: PasswordViewModel) {
    val country = viewModel.authRepository.getCountries(
        viewModel.preferencesHelper.getLanguage()
    )
    viewModel.reduceState(
        CountryListStateUpdater(
            viewModel = viewModel,
            countries = country,
            mode = 1
        )
    )
}

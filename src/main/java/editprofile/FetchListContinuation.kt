package editprofile

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

/**
 * Loads the country list for the stored language and puts it in state, replacing the previous
 * list; that ends the loading Retry started.
 */
@Suppress("NAME_SHADOWING")
internal suspend fun EditScreenViewModel.fetchList() {
    val countryCallResult = repository.fetchCountries(preferences.languageCode)
    reduceState {
        copy(countryPicker = countryCallResult, loading = false)
    }

}

package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.domain

import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel

/**
 * The edit-profile screen's data: the country list for its picker.
 */
interface EditProfileRepository {
    /**
     * The countries with their names in [language].
     */
    suspend fun fetchCountries(language: String): List<CountryDtoToUiModel>?
}

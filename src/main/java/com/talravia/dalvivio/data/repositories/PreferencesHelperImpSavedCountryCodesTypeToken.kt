/*
 * Gson type token that keeps the List<CountryDto> element type for deserializing lists.
 */
package com.talravia.dalvivio.data.repositories

import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.google.gson.reflect.TypeToken

class PreferencesHelperImpSavedCountryCodesTypeToken : TypeToken<List<CountryDto>>()

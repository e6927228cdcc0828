/*
 * Maps a country DTO to the UI model that pickers display, choosing the display name by language.
 */
package mappers

import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel

/**
 * Flattens a country for the pickers: names becomes the name in [language] ("ar", "en" or "fr"),
 * falling back to geoName when that name is missing.
 */
fun CountryDto.toUiModel(language: String): CountryDtoToUiModel {
    // Any language other than "ar" or "fr" falls to English. For example, "de" gives names.en, and
    // a null names object gives null.
    val localName = when (language) {
        "ar" -> names?.ar
        "fr" -> names?.fr
        else -> names?.en
    }
    // geoNameAR and enGeoName keep the raw Arabic and English names, or null, while names holds
    // the chosen name or its fallback.
    return CountryDtoToUiModel(
        geoName = geoName,
        geoNameAR = names?.ar,
        code = code,
        key = key,
        flagUrl = flagUrl,
        names = localName ?: geoName,
        enGeoName = names?.en
    )
}

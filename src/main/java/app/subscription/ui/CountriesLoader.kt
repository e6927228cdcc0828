/*
 * Loads countries with their operators from the purchase API into the view model's state. It sets
 * loading before the call and clears it in the same state update that stores the results.
 * Operators come only from the country whose key matches countryCode, with names and descriptions
 * picked by the stored language. Every country also becomes a picker item with a localized name
 * and an English name. A null API result is treated as an empty list, which gives no operators and
 * an empty picker.
 */
package app.subscription.ui

import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import com.talravia.dalvivio.features.subscription.data.responses.OperatorItemModel
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel

class CountriesLoader(
    private val model: DcpViewModel,
    private val countryCode: String?
) {
    suspend operator fun invoke() {
        model.reduceState { copy(loading = true) }

        val result = model.purchaseUseCase.api.getCountriesWithOperators() ?: emptyList()

        // A null countryCode or a key with no match makes firstOrNull return null, so the operator
        // list stays empty.
        val country = result.firstOrNull { it.key == countryCode }
        val operators = if (country == null) {
            emptyList()
        } else {
            // The language is lowercased, so "AR" or "Fr" still match; any code other than ar or
            // fr uses the English fields.
            val lang = model.preferencesHelper.languageCode.lowercase()
            country.operators.map { operator ->
                val (name, disc) = when (lang) {
                    "ar" -> Pair(operator.nameAr, operator.discAr)
                    "fr" -> Pair(operator.nameFr, operator.discFr)
                    else -> Pair(operator.nameEn, operator.discEn)
                }
                // Blank names or descriptions become null, so a value like "  " is stored as null
                // and not as an empty label.
                OperatorItemModel(
                    name?.takeIf { it.isNotBlank() },
                    operator.id,
                    operator.code,
                    operator.imgUrl,
                    disc?.takeIf { it.isNotBlank() }
                )
            }
        }

        val ui = result.map { item ->
            val lang = model.preferencesHelper.languageCode
            // Each language falls back to geoName when the names object or that entry is null, and
            // a null geoName then becomes "".
            val nameEn = item.names?.en ?: item.geoName.orEmpty()
            val nameAr = item.names?.ar ?: item.geoName.orEmpty()
            val nameFr = item.names?.fr ?: item.geoName.orEmpty()

            // Only an exact "ar", "fr" or "en" picks a name here, with no lowercasing; any other
            // code gives an empty localized name, while enGeoName still holds the English one.
            val localizedName = when (lang) {
                "ar" -> nameAr
                "fr" -> nameFr
                "en" -> nameEn
                else -> ""
            }

            CountriesWithOperatorsToUiModel(
                geoName = item.geoName,
                code = item.code,
                key = item.key,
                flagUrl = item.flagUrl,
                names = localizedName,
                enGeoName = nameEn
            )
        }

        // loading is only reset here, so an exception from the API call leaves it true.
        model.reduceState {
            copy(
                loading = false,
                operatorModel = operators,
                countriesResponse = result,
                countryPicker = ui
            )
        }
    }
}

/*
 * Passes the country picked in the picker to the callback, then closes the picker by setting
 * `expanded` to false. Mode 0 expects a `CountryDtoToUiModel` and any other mode a
 * `CountriesWithOperatorsToUiModel`.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import kotlin.jvm.functions.Function1

/** Passes the picked country on and closes the picker. */
class CountrySelectLambda(
    val onCountrySelected: Function1<Any?, Any?>,
    val expanded: MutableState<Boolean>,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit  {
        if(mode == 0) {
            val country = p0 as CountryDtoToUiModel
            onCountrySelected.invoke(country)
        } else {
            val country = p0 as CountriesWithOperatorsToUiModel
            onCountrySelected.invoke(country)
        }
        // This runs only after the callback returns. If the cast above fails, the resulting
        // `ClassCastException` leaves the picker open.
        expanded.value = false

        return Unit
    }
}

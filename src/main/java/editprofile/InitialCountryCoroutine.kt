/*
 * Sets selectedCountry to the picker entry whose code equals the state's countryCode, then sets
 * phoneText from msisdn. Each step reads the current state through the ref.
 */
package editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import kotlin.jvm.internal.Ref

internal suspend fun runInitialCountryCoroutine(
    countryStateRef: Ref.ObjectRef<State<EditProfileState>>,
    selectedCountry: MutableState<CountryDtoToUiModel?>,
    phoneText: MutableState<String>
) {
    val code = countryStateRef.element.value.countryCode
    // A null code skips the lookup, so the selection stays unchanged.
    if (code != null) {
        val country = countryStateRef.element.value.countryPicker?.find { it.code == code }
        if (country != null) selectedCountry.value = country
    }
    phoneText.value = countryStateRef.element.value.msisdn ?: ""
}

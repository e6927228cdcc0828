/*
 * Copies the picker entry whose code matches the state's countryCode into selectedCountry, and
 * copies the state's msisdn, or an empty string when null, into phoneText.
 */
package editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import kotlin.jvm.internal.Ref

internal suspend fun runCountrySyncCoroutine(
    countryStateRef: Ref.ObjectRef<State<EditProfileState>>,
    selectedCountry: MutableState<CountryDtoToUiModel?>,
    phoneText: MutableState<String>
) {
    val country =
        countryStateRef.element.value.countryPicker?.find { it.code == countryStateRef.element.value.countryCode }
    // When nothing matches, the previous selection is kept.
    if (country != null) selectedCountry.value = country
    phoneText.value = countryStateRef.element.value.msisdn ?: ""
}

/*
 * Composable that forwards every argument, in the same order, to LoginContent and adds no behavior
 * of its own.
 */
package app.auth

import androidx.compose.runtime.Composable
import app.auth.password.PasswordMode

@Composable
fun LoginScreenContent(state: PasswordMode, phoneNumber: String, geoLocation: String,
                       countryCode: String, subscriberId:String, onSubmit: () -> Unit, onCancel: () -> Unit, onCountrySelected: (item: CountryUiModel?) -> Unit,
                       onDone: () -> Unit, ) {
    LoginContent(state,phoneNumber,geoLocation,countryCode,subscriberId,onSubmit,onCancel,onCountrySelected,onDone)
}

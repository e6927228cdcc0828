/*
 * Side effect carrying a phone number, location and country code.
 */
package app.auth.password

import com.talravia.dalvivio.base.ViewSideEffect

data class ToChangePasswordFieldsInputsScreen(
        val phoneNumber: String,
        val geoLocation: String,
        val countryCode: String
) : ViewSideEffect

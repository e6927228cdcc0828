/*
 * Immutable UI state for the password screen. The screen reads loading, keyboard visibility,
 * button enablement and disabled colour from it. By default the button is enabled.
 */
package app.auth.password

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.authentication.data.NewPasswordResponse

import androidx.compose.ui.graphics.Color

data class PasswordState(
    val loading: Boolean = false,
    val keyboardVisibility: Boolean = false,
    val loginBtnEnable: Boolean = true,
    val loginBtnColorDisabled: Color = Color(0x80880F50),
    val changePassword: NewPasswordResponse? = null,
    val countryPicker: List<Any>? = emptyList()
) : ViewState

/*
 * Runs on the send tap. An empty phone sets the error banner state from a string resource.
 * Otherwise it builds the full number, stores it in target and sends AuthV2 with the number, the
 * geo name and the country key. The states are read at click time, so the latest typed text and
 * the currently selected country are used.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import components.MessageUiModel

/**
 * Click of the phone verification screen's send button (kind 5 of the merged AuthActionHandler):
 * reads the phone and country states when clicked and starts the auth flow with them.
 */
class SendPhoneNumberAction(
    private val owner: AuthViewModel,
    private val host: Context,
    private val source: MutableState<String>,
    private val input: MutableState<CountryDtoToUiModel>,
    private val target: MutableState<String>,
    private val extra: MutableState<MessageUiModel?>
) : () -> Unit {

    override fun invoke() {
                val phone = source
                // Only an empty string is rejected here; whitespace-only input is formatted and
                // sent.
                if (phone.value.isEmpty()) {
                    // The text comes from a fixed resource id and is shown with the error flag
                    // true. No event is sent.
                    val string = host.getString(2131886232)
                    extra.value = MessageUiModel(string, true)
                } else {
                    val country = input
                    val code = country.value.code
                    // The number sent is the dial code glued to the typed digits, as on the auth
                    // screen.
                    val formattedPhoneNumber = (code ?: "") + phone.value
                    // Example: code "+44" and typed "7700900123" give "+447700900123", while a
                    // null code leaves only the typed digits. The number is stored in target
                    // before sending.
                    val formattedPhone = target
                    formattedPhone.value = formattedPhoneNumber
                    // A missing geo name or key becomes an empty string. The number is read back
                    // from target, so it matches what was stored.
                    owner.sendEvent(
                        AuthV2(
                            formattedPhone.value,
                            country.value.geoName ?: "",
                            country.value.key ?: ""
                        )
                    )
                }
    }
}

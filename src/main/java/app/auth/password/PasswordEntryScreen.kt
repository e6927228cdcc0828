/*
 * Hosts the password form for PasswordViewModel and maps the model's side effects to toasts or to
 * navigation callbacks. The entered password, its confirmation and the message live in remembered
 * states here. These are handed, together with the model and the stored phone number, to
 * PasswordScreenContent, which draws inside a LazyColumn. Every message, whether a resource id, a
 * server text or a failed form check, becomes a short toast, so the message state is passed on but
 * never set in this file.
 */
package app.auth.password

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.auth.PinGenerated
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import app.theme.AppTheme
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import common.ObserveAsEvents
import components.MessageUiModel
import passwordflow.PasswordSignedIn
import passwordflow.PasswordTerminalAction

/**
 * The password step of the sign-in flow: the password form of [mode] for the number the auth
 * screen stored. Messages go to a short toast; a sign-in the server accepts runs onAuthSuccess,
 * and a code sent to the number runs onPinGenerated (the code step).
 */
@Composable
fun PasswordEntryScreen(
    viewModel: PasswordViewModel,
    mode: PasswordMode,
    subscriberId: String?,
    onBack: () -> Unit,
    onAuthSuccess: () -> Unit,
    onPinGenerated: () -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    val state = viewModel.state
    // Null until the user types. It is kept across recompositions, so the typed text survives
    // redraws.
    val password = remember { mutableStateOf<String?>(null) }
    val confirmPassword = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<MessageUiModel?>(null) }

    // Only the effect types listed here do anything. Any other type matches no branch and is
    // ignored.
    ObserveAsEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            is StringResourceMessage -> Toast.makeText(context, context.getString(effect.resId), Toast.LENGTH_SHORT).show()
            is ErrorMessageEffect -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            is PinGenerated -> onPinGenerated()
            is PasswordSignedIn -> onAuthSuccess()
            // Refused before any request: the texts of the form's own checks.
            is PasswordTerminalAction.Empty -> Toast.makeText(context, context.getString(R.string.please_write_password_again), Toast.LENGTH_SHORT).show()
            is PasswordTerminalAction.Mismatch -> Toast.makeText(context, context.getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        LazyColumn(modifier = Modifier.padding(horizontal = 30.dp)) {
            // onBack is passed twice and two arguments are null. The phone number is read from the
            // stored preferences on each recomposition.
            PasswordScreenContent(
                mode, onBack, state, password, message, confirmPassword, context, viewModel,
                viewModel.preferencesHelper.getPhoneNumber(), null, null, subscriberId, view, onBack
            )
        }
    }
}

package app.auth.password

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import common.ObserveAsEvents
import components.MessageUiModel

/**
 * The password step of the sign-in flow: the password form of [mode] for the number the auth
 * screen stored. Messages go to a short toast; a sign-in that ends with a stored token runs
 * onAuthSuccess, and a code sent to the number runs onPinGenerated (the code step).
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
    val password = remember { mutableStateOf<String?>(null) }
    val confirmPassword = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<MessageUiModel?>(null) }
    val wasLoading = remember { mutableStateOf(false) }

    ObserveAsEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            is StringResourceMessage -> Toast.makeText(context, context.getString(effect.resId), Toast.LENGTH_SHORT).show()
            is ErrorMessageEffect -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            is PinGenerated -> onPinGenerated()
        }
    }

    // The sign-in request loads and then stops; when it stops with a token stored, the user is in.
    LaunchedEffect(state.value.loading) {
        if (state.value.loading) {
            wasLoading.value = true
        } else if (wasLoading.value && mode == PasswordMode.HAVE_PASSWORD && viewModel.preferencesHelper.authToken != null) {
            onAuthSuccess()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        LazyColumn(modifier = Modifier.padding(horizontal = 30.dp)) {
            PasswordScreenContent(
                mode, onBack, state, password, message, confirmPassword, context, viewModel,
                viewModel.preferencesHelper.getPhoneNumber(), null, null, subscriberId, view, onBack
            )
        }
    }
}

/*
 * Renders the phone-number step of sign-in and hands the full number to AuthViewModel for a server
 * check. On first composition it sends AuthStartEvent, and it reads the state's items as the
 * country list, whose first entry becomes the selected dial code. Typing only updates local state.
 * Pressing the button joins the dial code and digits and sends CheckPhoneEvent. The view model's
 * one-shot effects then drive what follows: a toast on error, or saving the number in preferences
 * and navigating to the password route.
 */
package app.auth

import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.auth.password.PasswordMode
import app.home.ui.PhoneNumberField
import app.home.ui.backButtonBar
import app.mvi.ErrorMessageEffect
import app.theme.AppTheme
import authflow.CheckPhoneEvent
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import common.ObserveAsEvents
import common.PrimaryButton

@Composable
fun AuthScreen(
    viewModel: AuthViewModel = hiltViewModel(),
    navController: NavHostController,
    onNavigateHome: () -> Unit,
    onAuthSuccess: () -> Unit,
    onBack: () -> Unit
) {
    // The context is used for the error toasts.
    val context = LocalContext.current
    // The view supplies the window token that hiding the soft keyboard needs.
    val view = LocalView.current
    // Holds only the digits the user types; the dial code lives in selectedCountry and is joined
    // to them on submit.
    val text = remember { mutableStateOf("") }

    // Read state from ViewModel. The state's fields keep their built names: isEnabled is the
    // loading flag the view model's jobs set and clear, isLoading (true from the start) enables
    // the button, durationMillis is the disabled button colour and items the country list.
    val uiState = viewModel.state
    // items is cast without a runtime check of its element type, so a null list stays null and the
    // `?: emptyList()` fallback below covers it.
    @Suppress("UNCHECKED_CAST")
    val countries = uiState.value.items as List<CountryDtoToUiModel>?

    val selectedCountry = remember {
        // Placeholder shown until a non-empty country list arrives. Its code "+00" is what gets
        // prefixed if the list stays null or empty, e.g. "7911" is sent as "+007911".
        mutableStateOf(
            CountryDtoToUiModel(
                names = "Default",
                code = "+00",
                key = "",
                geoName = "..."
            )
        )
    }
    // Written only when the button is pressed, holding the full number sent to the view model; the
    // event built from it is the only reader.
    val phoneNumber = remember { mutableStateOf("") }

    // Update selected country when data is loaded
    LaunchedEffect(countries) {
        // The effect is keyed on the list, so each new non-empty list replaces the current choice
        // with its first entry, including a country the user picked. A null or empty list keeps
        // the current selection.
        if (countries?.isNotEmpty() == true) {
            selectedCountry.value = countries.first()
        }
    }

    // Initialize data when screen appears
    LaunchedEffect(null) {
        // A constant key runs this once when the screen enters composition, not on every
        // recomposition. It runs again only if the screen leaves and re-enters composition.
        viewModel.sendEvent(AuthStartEvent.instance)
    }

    // Effects are one-shot: errors go to a short toast; the server's answer about the number opens
    // the password step for it, to enter its password or (unknown number, or none set) create one.
    ObserveAsEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            is ErrorMessageEffect -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            is ToLoginByPasswordState -> {
                // The number is saved to preferences before navigating, so it outlives this
                // screen.
                viewModel.preferencesHelper.setPhoneNumber(effect.phoneNumber)
                val mode = if (effect.havePassword) PasswordMode.HAVE_PASSWORD else PasswordMode.NEW_PASSWORD
                // The route carries the mode and subscriber id, e.g. havePassword true with
                // subscriberId 57 gives "PasswordScreen/HAVE_PASSWORD/57".
                navController.navigate("PasswordScreen/$mode/${effect.subscriberId}")
            }
            is PhoneNotRegistered -> {
                viewModel.preferencesHelper.setPhoneNumber(effect.phoneNumber)
                // An unregistered number always takes the new-password route, with 0 in the
                // subscriber id slot.
                navController.navigate("PasswordScreen/${PasswordMode.NEW_PASSWORD}/0")
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back arrow only forwards to the caller's onBack; this screen does no cleanup of
            // its own.
            backButtonBar(onBackButtonClicked = { onBack() }, startSize = 24f)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXXLarge32))
            Text(
                text = stringResource(2131886333),
                style = AppTheme.typography.titleStyle.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 32.sp
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
            Text(
                text = stringResource(2131886539),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE9EAEB),
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeMedium14),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))
            // Falls back to an empty list so the field can render before countries load. Country
            // and digit edits write straight into selectedCountry and text, which the click
            // handler reads.
            PhoneNumberField(
                countries = countries ?: emptyList(),
                selectedCountry = selectedCountry.value,
                onCountryChange = { selectedCountry.value = it },
                phoneNumber = text.value,
                onPhoneNumberChange = { text.value = it },
                height = 3
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
            // The spinner and enablement come from separate state flags. The click handler always
            // hides the keyboard, but it sends a check only while the loading flag is clear, so
            // taps during a running check start no duplicate request.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                text = stringResource(2131886333),
                isLoading = uiState.value.isEnabled,
                containerColor = AppTheme.colors.primary,
                disabledColor = Color(uiState.value.durationMillis.toULong()),
                enabled = uiState.value.isLoading,
                textStyle = AppTheme.typography.titleStyle,
                onClick = {
                    // Hide the keyboard before submitting the number
                    view.context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                    if (!uiState.value.isEnabled) {
                        // The stored number is the dial code glued to the typed digits with no
                        // separator, e.g. "+44" and "7911" give "+447911".
                        phoneNumber.value = (selectedCountry.value.code ?: "") + text.value
                        // The view model's answer comes back through sideEffectFlow and is handled
                        // by the observer above, not by this callback.
                        viewModel.sendEvent(CheckPhoneEvent(phoneNumber.value))
                    }
                }
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
            // Footer with a plain hint and an underlined link. The link leaves the flow through
            // onNavigateHome rather than through navController.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(2131886221),
                    style = AppTheme.typography.bodyStyle.copy(
                        color = AppTheme.colors.hint,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(300),
                        lineHeight = 20.sp
                    ),
                    fontSize = AppTheme.dimensions.textSizeSmall
                )
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall4))
                Text(
                    text = stringResource(2131886604),
                    style = AppTheme.typography.bodyStyle.copy(
                        color = AppTheme.colors.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(300),
                        lineHeight = 20.sp
                    ),
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickable { onNavigateHome() }
                )
            }
        }
    }
}

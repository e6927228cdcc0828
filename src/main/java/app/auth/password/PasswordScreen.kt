/*
 * Renders a phone-number form on a blue background and, on submit, asks the view model to send a
 * one-time code to the chosen country code and number. The view model supplies the country list
 * and the button's loading, enabled and colour state. The typed number, the selected country, the
 * loading indicator and the submit error live in remembered state owned by the screen. Init is
 * sent on first composition, view model effects are collected while the screen is shown, and the
 * first country of each loaded list becomes the selection. Error effects show as a toast, and
 * every other effect goes to the caller through onEvent.
 */
package app.auth.password

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import app.compose.showError
import app.theme.AppTheme
import app.home.ui.CountryPicker
import app.home.ui.LoadingIndicator
import app.ui.compose.CollectEffects
import app.ui.compose.PrimaryButton
import app.ui.dialogs.LoadingOverlay

@Composable
fun PasswordScreen(model: PasswordViewModel = hiltViewModel(), onEvent: (PasswordEffect) -> Unit) {

    // Captured here because the click handler below is not composable and cannot read composition
    // locals, yet needs a context for the required-field message.
    val context = LocalContext.current
    val state = model.state
    val phoneNumber = remember { mutableStateOf("") }
    // Null until the view model has loaded countries; in that case the picker is given an empty
    // list.
    val countries: List<CountryDtoToUiModel>? = state.value.countries
    // Remembered once, so this initial entry lasts only until the effect below replaces it or the
    // user picks a country.
    val selectedCountry = remember {
        mutableStateOf(
            CountryDtoToUiModel(name = "Default", code = "+00", flag = "", iso = "...")
        )
    }
    // Shared with showError and the overlay at the bottom; the screen sets a fresh
    // LoadingIndicator before sending a request and whenever an effect arrives.
    val loading = remember { mutableStateOf(LoadingIndicator()) }
    // Holds the last validation message; a successful submit clears it, and it is only read when
    // passed to showError.
    val submitError = remember { mutableStateOf("") }


    // Keyed on the list, so each newly delivered non-empty list resets the selection to its first
    // entry, even if the user had already picked another; a null or empty list leaves the
    // selection as it is.
    LaunchedEffect(countries) {
        if (!countries.isNullOrEmpty()) {
            selectedCountry.value = countries[0]
        }
    }

    // The Unit key runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.handleEvent(PasswordEvent.Init)
    }

    CollectEffects(model.effect) { effect ->
        loading.value = LoadingIndicator()
        // Every effect first replaces the loading indicator set at submit time, then is either
        // shown here or forwarded.
        if (effect is PasswordEffect.UserResponseError) {
            // The toast text is the response's result field; userResponse may be null, and the
            // safe call then passes null as the text.
            Toast.makeText(context, effect.userResponse?.result, Toast.LENGTH_SHORT).show()
        } else {
            // Every effect other than a user response error is left to the caller to handle.
            onEvent(effect)
        }
    }

    val handleItemClick = { clickedCountry: CountryDtoToUiModel ->
        selectedCountry.value = clickedCountry
    }

    val handlePhoneNumberChange = { value: String ->
        phoneNumber.value = value
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Blue, RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(id = R.string.complete_your_profile_title),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                ),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingMedium))

            Text(
                text = stringResource(id = R.string.complete_your_profile_description),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.copy(fontSize = AppTheme.dimensions.textSizeMedium),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))

            Text(
                text = stringResource(id = 2131886539),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE9EAEB),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body.copy(fontSize = AppTheme.dimensions.textSizeMedium),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))

            CountryPicker(
                countries ?: emptyList(),
                selectedCountry.value,
                handleItemClick,
                phoneNumber.value,
                handlePhoneNumberChange,
                3,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingMedium))

            PrimaryButton(
                onClick = {
                    if (phoneNumber.value.isEmpty()) {
                        // Only an empty number is rejected here; whitespace-only or short numbers
                        // go to the view model unchanged.
                        submitError.value = context.getString(R.string.required_field)
                        // The message is handed to showError together with the shared loading
                        // state, and no request is sent.
                        showError(submitError.value, true, loading)
                    } else {
                        submitError.value = ""
                        loading.value = LoadingIndicator()
                        // The code sent is the selected country's code, so a submit before any
                        // countries load uses the initial entry's code.
                        model.handleEvent(
                            PasswordEvent.SendOtp(selectedCountry.value.code, phoneNumber.value)
                        )
                    }
                },
                text = stringResource(id = 2131886506),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                isLoading = state.value.loading,
                textStyle = AppTheme.typography.title,
                containerColor = AppTheme.colors.primary,
                contentColor = state.value.buttonContentColor,
                enabled = state.value.isButtonEnabled,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingLarge))
        }

        // Drawn after the Column inside the Box, so it is layered on top of the form.
        LoadingOverlay(
            indicator = loading.value,
            modifier = Modifier.padding(top = AppTheme.dimensions.spacingMedium),
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingExtraLarge))
    }
}

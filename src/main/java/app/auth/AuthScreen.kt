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
import app.home.ui.BackButtonBar
import app.home.ui.UiMessage
import app.home.ui.showCountryList
import app.theme.AppTheme
import app.theme.DimensionsLocal
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import common.ObserveAsEvents
import common.PrimaryButton
import message.MessageBanner
import sheet.PasswordBottomSheet

@Composable
fun AuthScreen(
    viewModel: AuthViewModel = hiltViewModel(),
    verificationViewModel: VerificationViewModel = hiltViewModel(),
    navController: NavHostController,
    onNavigateHome: () -> Unit,
    onAuthSuccess: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    val text = remember { mutableStateOf("") }

    // Read state from ViewModel
    val uiState = viewModel.uiState
    val countries = uiState.value.countries

    val selectedCountry = remember {
        mutableStateOf(
            CountryDtoToUiModel(
                name = "Default",
                dialCode = "+00",
                key = "",
                geoName = "..."
            )
        )
    }
    val message = remember { mutableStateOf<UiMessage?>(null) }
    val phoneNumber = remember { mutableStateOf("") }

    // Handle state changes to show/hide password screen
    val isPasswordScreen = remember { mutableStateOf(false) }
    val isExistingAccount = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }

    // Update selected country when data is loaded
    LaunchedEffect(countries) {
        // Until the country list arrives non-empty, the placeholder country stays selected, so a
        // submit before loading uses its dial code and an empty key. Only the first country is
        // applied, and again each time the list instance changes, replacing a user pick.
        if (countries?.isNotEmpty() == true) {
            selectedCountry.value = countries.first()
        }
    }

    // Initialize data when screen appears
    LaunchedEffect(null) {
        viewModel.loadCountries()
    }

    // Events are one-shot: a message replaces the banner content, while errors go to a short toast
    // and leave the banner unchanged.
    ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            is AuthUiEvent.ShowMessage -> message.value = event.message
            is AuthUiEvent.ShowError -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
            is AuthUiEvent.NavigateHome -> onNavigateHome()
            is AuthUiEvent.RequirePassword -> {
                // Opening the sheet is driven only by this event; the mode, prefilled password and
                // visibility are set together so the sheet never shows with values from an earlier
                // event.
                isExistingAccount.value = event.hasPassword
                password.value = event.password
                isPasswordScreen.value = true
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
            BackButtonBar(onBack = { onBack() }, spacing = 24.dp)
            MessageBanner(
                message = message.value,
                modifier = Modifier.padding(top = AppTheme.dimensions.spaceMedium)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spaceXLarge))
            Text(
                text = stringResource(2131886333),
                style = AppTheme.typography.title.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 32.sp
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spaceNormal))
            Text(
                text = stringResource(2131886539),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE9EAEB),
                style = AppTheme.typography.body.copy(fontSize = AppTheme.dimensions.fontMedium),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spaceLarge))
            // A null country list is passed as empty so the picker can render before loading
            // finishes.
            showCountryList(
                countries = uiState.value.countries ?: emptyList(),
                selectedCountry = selectedCountry.value,
                onCountrySelected = { selectedCountry.value = it },
                text = text.value,
                onTextChange = { text.value = it },
                maxLength = 3
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spaceNormal))
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                text = stringResource(2131886333),
                isLoading = uiState.value.isLoading,
                containerColor = AppTheme.colors.primary,
                disabledColor = uiState.value.buttonColor,
                enabled = uiState.value.isEnabled,
                textStyle = AppTheme.typography.title,
                onClick = {
                    // Hide the keyboard before submitting the number
                    view.context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                    if (!uiState.value.isLoading) {
                        // The stored number is the dial code glued to the typed digits with no
                        // separator, e.g. "+44" and "7911" give "+447911". The password sheet and
                        // the resend call reuse this saved value, not the text currently in the
                        // field.
                        phoneNumber.value = selectedCountry.value.dialCode + text.value
                        viewModel.checkPhoneNumber(phoneNumber.value, selectedCountry.value.key)
                    }
                }
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spaceNormal))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(2131886221),
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(300),
                        lineHeight = 20.sp
                    ),
                    fontSize = DimensionsLocal.current.fontSmall
                )
                Spacer(modifier = Modifier.width(DimensionsLocal.current.spaceSmall))
                Text(
                    text = stringResource(2131886604),
                    style = AppTheme.typography.body.copy(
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

        // Show password screen if needed
        if (isPasswordScreen.value) {
            PasswordBottomSheet(
                mode = if (isExistingAccount.value) PasswordMode.HAVE_PASSWORD else PasswordMode.NEW_PASSWORD,
                phoneNumber = phoneNumber.value,
                countryKey = selectedCountry.value.key,
                geoName = selectedCountry.value.geoName,
                password = password.value,
                onNavigateBack = { navController.popBackStack() },
                onSuccess = { onAuthSuccess() },
                onResendCode = {
                    verificationViewModel.resendCode(phoneNumber.value, selectedCountry.value.key)
                },
                onDismiss = {}
            )
        }
    }
}

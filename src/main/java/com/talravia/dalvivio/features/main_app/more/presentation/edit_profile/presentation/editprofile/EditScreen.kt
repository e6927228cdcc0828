package editprofile

import L1.D_2
import L1.q_2
import app.navigation2.MainActivityAction
import alerts.AlertMessage
import alerts.AlertMessageDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import common.AppButton
import common.ObserveAsEvents
import app.home.ui.BackButtonBar
import components.ConfirmDialog
import components.MessageUiModel
import components.showCountryList
import events.EditProfileEventHandler
import app.home.ui.LoadingIndicator
import app.theme.AppTheme

/**
 * Composable for the edit-profile screen; the ViewModel it drives comes from hiltViewModel(), not
 * from the model parameter.
 */
@Composable
fun EditScreen(
    model: EditScreenViewModel?,
    navController: D_2,
    mainAction: MainActivityAction?
) {
    // Scoped to the current navigation back-stack entry, so it survives recomposition and
    // configuration changes.
    val viewModel: EditScreenViewModel = hiltViewModel()
    val uiState = viewModel.state
    val context = LocalContext.current
    // Banner message and dialog message are kept apart so the event handler can choose which one
    // to fill.
    val alertMessage = remember { mutableStateOf<MessageUiModel?>(null) }
    val alertDialogMessage = remember { mutableStateOf<MessageUiModel?>(null) }
    val selectedCountry = remember { mutableStateOf<CountryDtoToUiModel?>(null) }
    val countryFlag = remember { mutableStateOf("") }

    // A constant key runs this once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(null) {
        viewModel.handleEvent(EditProfileUiEvent.LoadCountries)
    }
    // Re-runs whenever the country code, list or msisdn changes; on a null or empty list the
    // selection becomes null and the picker is hidden.
    LaunchedEffect(
        uiState.value.countryCode,
        uiState.value.countryPicker,
        uiState.value.msisdn
    ) {
        // The first entry of the list is treated as the current country.
        selectedCountry.value = uiState.value.countryPicker?.firstOrNull()
        countryFlag.value = uiState.value.msisdn?.toString() ?: ""
    }
    // Keeps the flag text in step when only the code or msisdn changes and the list stays the
    // same.
    LaunchedEffect(
        uiState.value.countryCode,
        uiState.value.msisdn
    ) {
        countryFlag.value = uiState.value.msisdn?.toString() ?: ""
    }
    // Collects one-shot ViewModel events so they are handled once rather than replayed as state.
    ObserveAsEvents(
        viewModel.uiEvents,
        EditProfileEventHandler(navController, context, mainAction, alertDialogMessage, alertMessage, 8)
    )
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Local flag, never switched on from this screen
        val isLoading = remember { mutableStateOf(false) }
        LoadingIndicator(isLoading.value, Modifier.align(Alignment.Center).size(45.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .align(Alignment.Center)
        ) {
            // The dialog stays on screen while this flag is true; cancel and confirm both go back
            // through the ViewModel to clear it.
            if (uiState.value.showDeleteDialogState) {
                ConfirmDialog(
                    {},
                    { viewModel.handleEvent(EditProfileUiEvent.OnCancelDeleteDialog) },
                    { viewModel.handleEvent(EditProfileUiEvent.OnConfirmDelete) },
                    uiState.value.loading,
                    R.string.delete_this_account,
                )
            }
        }
        // Declared after the dialog Box, so it is drawn above it inside the outer Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AlertMessage(alertMessage.value)
            AlertMessageDialog(alertDialogMessage.value)

            BackButtonBar(q_2(navController, 15), 30.dp)
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.edit_profile_title),
                modifier = Modifier.fillMaxWidth(1.0f),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.regular.copy(fontSize = 20.sp),
            )
            Spacer(Modifier.height(24.dp))

            Image(
                painter = painterResource(id = 2131230840),
                contentDescription = null,
                modifier = Modifier
                    .width(85.dp)
                    .height(87.dp)
                    .clip(CircleShape),
            )
            Text(
                text = stringResource(id = R.string.edit_profile_hint),
                modifier = Modifier.fillMaxWidth(1.0f),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.regular.copy(color = Color.LightGray, fontSize = 14.sp),
            )
            Spacer(Modifier.height(AppTheme.dimens.spacingMedium))

            // Copied into a local val so the null check smart-casts; the picker renders only once
            // a country and list both exist.
            val selected = selectedCountry.value
            if (selected != null) {
                val list = uiState.value.countryPicker
                if (list != null) {
                    showCountryList(list, selected, {}, countryFlag.value, {}, 0, true)
                }
            }
            Spacer(Modifier.height(AppTheme.dimens.spacingMedium))
            // The username from state seeds the field, with an empty string when it is null.
            EditTextField(uiState.value.username ?: "", PasswordNavigationAction(viewModel, 0))
            Spacer(Modifier.height(AppTheme.dimens.spacingExtraLarge))
            // Enabled state, colours and spinner all come from state, so the ViewModel decides
            // when saving is allowed.
            AppButton(
                onClick = { viewModel.handleEvent(EditProfileUiEvent.OnSaveClick) },
                text = stringResource(id = 2131886573),
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                isLoading = uiState.value.loading,
                textStyle = AppTheme.typography.regular,
                containerColor = uiState.value.buttonColor,
                contentColor = uiState.value.buttonTextColor,
                enabled = uiState.value.buttonEnabled,
            )
            Spacer(Modifier.height(AppTheme.dimens.spacingSmall))
            Text(
                text = stringResource(id = R.string.delete_your_account),
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(start = AppTheme.dimens.spacingLarge)
                    .clickable { viewModel.handleEvent(EditProfileUiEvent.OnDeleteAccountClick) },
                textAlign = TextAlign.Center,
                style = AppTheme.typography.medium.copy(
                    color = AppTheme.colors.textAccent,
                    fontSize = 16.sp,
                    textDecoration = TextDecoration.Underline
                ),
            )
        }
    }

}

/**
 * The shown value always comes from hint; each keystroke goes to action.onSetUserName and appears
 * only after state changes.
 */
@Composable
fun EditTextField(
    hint: String,
    action: PasswordNavigationAction
) {
    // Remembered but never read; the TextField below uses hint directly.
    val value = remember { mutableStateOf(TextFieldValue(hint)) }

    Text(
        text = stringResource(id = R.string.phone_number_hint),
        modifier = Modifier.fillMaxWidth(1.0f),
        textAlign = TextAlign.Start,
        style = AppTheme.typography.regular.copy(color = Color.LightGray, fontSize = 14.sp),
    )
    Spacer(Modifier.height(AppTheme.dimens.spacingMedium))
    TextField(
        value = hint,
        onValueChange = {
            action.onSetUserName(it)
        },
        modifier = Modifier.fillMaxWidth(1.0f),
        shape = RoundedCornerShape(16.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.textSecondary,
            backgroundColor = Color(0xFF162129),
            cursorColor = Color.LightGray,
            focusedIndicatorColor = Color.Blue,
        )
    )

}

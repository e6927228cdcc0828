/*
 * Shows the profile editing screen: it sends Retry once on entry, then two keyed effects keep the
 * selected country and its flag in step with the state's country code, list and msisdn. One-shot
 * ViewModel events become banner messages or the activity's logout action. The username field
 * forwards edits through EditScreenStateLambda, and the save button sends SaveEditProfileData
 * built from the state. All reads and events go through the hiltViewModel instance, and reading
 * uiState.value during composition makes each part recompose when that state changes.
 */
package editprofile

import app.navigation2.MainActivityAction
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
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.navigation.NavHostController
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import app.mvi.StringResourceMessage
import components.CollectEvents
import components.LoadingButton
import components.MessageBanner
import app.home.ui.backButtonBar
import components.MessageUiModel
import app.home.ui.PhoneNumberField
import components.LoadingIndicator
import app.theme.AppTheme
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State

@Composable
fun EditScreen(
    model: EditScreenViewModel?,
    navController: NavHostController,
    mainAction: MainActivityAction?
) {
    // hiltViewModel() resolves the ViewModel from the current ViewModelStoreOwner, so the same
    // instance survives recomposition and configuration changes.
    val viewModel: EditScreenViewModel = hiltViewModel()
    // This holds the State object itself, not a snapshot; each later .value read sees the newest
    // state.
    val uiState = viewModel.state
    val context = LocalContext.current
    // These holders survive recomposition through remember but reset when the screen leaves
    // composition; the two country holders are filled only by the effects below.
    val alertMessage = remember { mutableStateOf<MessageUiModel?>(null) }
    val alertDialogMessage = remember { mutableStateOf<MessageUiModel?>(null) }
    val selectedCountry = remember { mutableStateOf<CountryDtoToUiModel?>(null) }
    val countryFlag = remember { mutableStateOf("") }

    // A constant key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        viewModel.sendEvent(EditScreenEvent.Retry)
    }
    // Re-runs whenever the country code, list or msisdn changes; the profile's country is picked
    // from the list by its code (until both are there the picker is hidden).
    LaunchedEffect(
        uiState.value.countryCode,
        uiState.value.countryPicker,
        uiState.value.msisdn
    ) {
        // The holder's element is this same State, so the coroutine reads current values through
        // it rather than the values captured when the effect started.
        runInitialCountryCoroutine(Ref.ObjectRef<State<EditProfileState>>().apply { element = uiState }, selectedCountry, countryFlag)
    }
    // Keyed on code and msisdn only, so a change to the country list alone restarts the first
    // effect but not this one.
    LaunchedEffect(
        uiState.value.countryCode,
        uiState.value.msisdn
    ) {
        runCountrySyncCoroutine(Ref.ObjectRef<State<EditProfileState>>().apply { element = uiState }, selectedCountry, countryFlag)
    }
    // Collects one-shot ViewModel events so they are handled once rather than replayed as state:
    // the save's result goes to the banner, log-out to the activity.
    CollectEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            is StringResourceMessage -> alertMessage.value = MessageUiModel(context.getString(effect.resId), false)
            // The generic error text is shown with the banner's second argument set to true, where
            // resource messages pass false.
            EditProfileSideEffect.SaveFailed -> alertMessage.value = MessageUiModel(context.getString(R.string.something_went_wrong), true)
            // With a null mainAction the logout event is dropped and nothing happens.
            EditProfileSideEffect.Logout -> mainAction?.invoke()
        }
    }
    // Children of the Box are stacked in declaration order, each filling or centred within the
    // whole screen.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Local flag, never switched on from this screen
        val isLoading = remember { mutableStateOf(false) }
        // The indicator is centred at a fixed 45 dp whatever the column's content.
        LoadingIndicator(isLoading.value, Modifier.align(Alignment.Center).size(45.dp))
        // Declared after the loading indicator, so it is drawn above it inside the outer Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimensions.paddingMedium8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The collector above sets alertMessage, and reading it here recomposes the column
            // when a new message arrives.
            MessageBanner(alertMessage.value)
            MessageBanner(alertDialogMessage.value)

            backButtonBar({ navController.popBackStack() }, 30f)
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.edit_profile_title),
                modifier = Modifier.fillMaxWidth(1.0f),
                color = AppTheme.colors.text,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyStyle.copy(fontSize = 20.sp),
            )
            Spacer(Modifier.height(24.dp))

            // CircleShape rounds corners by half the smaller side, so at 85 by 87 dp the clip has
            // a 42.5 dp radius and is a slightly tall pill rather than an exact circle.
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
                style = AppTheme.typography.bodyStyle.copy(color = Color.LightGray, fontSize = 14.sp),
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingMedium8))

            // Copying State.value into a local lets the null check smart-cast; the field appears
            // only once both a selected country and the country list exist.
            val selected = selectedCountry.value
            if (selected != null) {
                val list = uiState.value.countryPicker
                if (list != null) {
                    // Both lambdas passed are empty, so any callback this field fires does nothing
                    // on this screen.
                    PhoneNumberField(list, selected, {}, countryFlag.value, {}, 0, true)
                }
            }
            Spacer(Modifier.height(AppTheme.dimensions.paddingMedium8))
            // A null username is shown as an empty field, and each edit goes to
            // EditScreenStateLambda(viewModel, 0).
            EditTextField(uiState.value.username ?: "", EditScreenStateLambda(viewModel, 0))
            Spacer(Modifier.height(AppTheme.dimensions.paddingXLarge24))
            // The click handler reads uiState.value when tapped, not when composed, so the request
            // carries the latest values; enabled state and both colours come straight from state.
            LoadingButton(
                onClick = {
                    val state = uiState.value
                    viewModel.sendEvent(SaveEditProfileData(state.countryCode, state.countryName, state.msisdn, state.username, state.profileColor))
                },
                text = stringResource(id = 2131886573),
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                isLoading = uiState.value.loading,
                backgroundColor = uiState.value.loginBtnColorEnabled,
                disabledBackgroundColor = uiState.value.loginBtnColorDisabled,
                enabled = uiState.value.loginBtnEnable,
            )
        }
    }

}

/**
 * The shown value always comes from hint; each keystroke goes to action and appears
 * only after state changes.
 */
@Composable
fun EditTextField(
    hint: String,
    action: (String) -> Any?
) {
    val value = remember { mutableStateOf(TextFieldValue(hint)) }

    Text(
        text = stringResource(id = R.string.phone_number_hint),
        modifier = Modifier.fillMaxWidth(1.0f),
        textAlign = TextAlign.Start,
        style = AppTheme.typography.bodyStyle.copy(color = Color.LightGray, fontSize = 14.sp),
    )
    Spacer(Modifier.height(AppTheme.dimensions.paddingMedium8))
    TextField(
        value = hint,
        onValueChange = {
            action(it)
        },
        modifier = Modifier.fillMaxWidth(1.0f),
        shape = RoundedCornerShape(16.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.text,
            unfocusedTextColor = AppTheme.colors.text,
            focusedContainerColor = Color(0xFF162129),
            unfocusedContainerColor = Color(0xFF162129),
            cursorColor = Color.LightGray,
            focusedIndicatorColor = Color.Blue,
        )
    )

}

/*
 * Draws the unsubscribe confirmation screen and passes the user's actions to the view model as
 * events. The user types the SMS code into a text field backed by a remembered string state.
 * Submit sends that code with hashKey, and the countdown's resend action asks for a new code with
 * the same hashKey. Results come back through the view model's side-effect flow, which
 * handleVerifyCancelEvent turns into data for the info and error dialogs, while
 * viewState.isLoading drives the indicator and the button.
 */
package verification.cancel.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import components.CollectEvents
import components.LoadingButton
import dialogs.ErrorDialog
import dialogs.InfoDialog
import components.LoadingIndicator
import models.DialogData
import app.theme.AppTheme
import app.theme.DimensionsLocal

/**
 * hashKey goes into both the resend and the submit events. The default state argument is a fresh
 * holder, and a caller that passes its own holder sees each edit to the code.
 */
@Composable
fun VerifyCancelScreen(
    hashKey: String,
    viewModel: VerifyCancelViewModel = hiltViewModel(),
    state: MutableState<String?> = mutableStateOf(null),
){
    // The two dialog holders start empty and are written only through handleVerifyCancelEvent;
    // their current values go to InfoDialog and ErrorDialog on each composition.
    val infoDialogState = remember { mutableStateOf<DialogData?>(null) }
    val errorDialogState = remember { mutableStateOf<DialogData?>(null) }
    // remember keeps the first holder across recompositions, so the default holder made anew on
    // each call does not reset the typed code.
    val codeState = remember { state }
    val localView = LocalView.current
    val localContext = LocalContext.current
    // The view state is read once per composition, and every loading flag and button colour below
    // comes from this snapshot.
    val viewState = viewModel.state.value


    LaunchedEffect(null) {
    }

    // Each side effect is handed to handleVerifyCancelEvent together with the context and both
    // dialog holders.
    CollectEvents(viewModel.sideEffectFlow) { event ->
        handleVerifyCancelEvent(localContext, infoDialogState, errorDialogState, event)
    }

    // Use the appropriate colors based on the theme
    val dimensionsLocal = DimensionsLocal.LocalDimensions.current
    val nightOrLightColor = AppTheme.colors



    // Box children stack in declaration order, and the image and the Column both fill the box, so
    // the Column's content is drawn over the image.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        val imageLoaded = remember { mutableStateOf(false) }
        InfoDialog(infoDialogState.value)
        ErrorDialog(errorDialogState.value)
        LoadingIndicator(viewState.isLoading, Modifier.align(Alignment.Center).size(45.dp))
        // FillBounds stretches the remote picture to the whole screen whatever its aspect ratio,
        // and onState records whether loading succeeded.
        AsyncImage(
            model = "https://resources.example:8081//Files/Imgs/mobile/boarding/screen-2.jpg",
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onState = { imageState -> imageLoaded.value = imageState is AsyncImagePainter.State.Success },
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Bottom arrangement inside a full-size Column pushes the whole form to the lower edge
            // and leaves the image visible above it.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.msg_are_you_sure_do_you_want_to_unsubscribe),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionsLocal.paddingMedium8
                        ),
                    color = nightOrLightColor.text,
                    fontSize = dimensionsLocal.textSizeLarge16,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleStyle,
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall4))
                Text(
                    text = stringResource(id = R.string.cancel_subscription_hint),
                    color = nightOrLightColor.text,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyStyle,
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))
                // A null code, which is the initial value, shows as an empty field.
                val codeVal = codeState.value ?: ""
                // Each edit replaces codeState's value directly, and Done only clears focus. The
                // Number keyboard type just picks the keyboard, so text that is not digits can
                // still arrive, for instance by pasting.
                TextField(
                    value = codeVal,
                    onValueChange = { codeState.value = it },
                    modifier = Modifier
                        .padding(10.dp)
                        .clip(RoundedCornerShape(15)),
                    textStyle = TextStyle(color = Color.DarkGray, fontSize = 20.sp, textAlign = TextAlign.Center),
                    label = { Text(text = stringResource(id = R.string.label_code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { localView.clearFocus() }),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = nightOrLightColor.text,
                        unfocusedTextColor = nightOrLightColor.text,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        focusedPlaceholderColor = nightOrLightColor.hint,
                        unfocusedPlaceholderColor = nightOrLightColor.hint,
                    ),
                )
                Spacer(modifier = Modifier.height(dimensionsLocal.paddingLarge16))
                Text(
                    text = stringResource(id = R.string.msg_enter_code),
                    color = nightOrLightColor.text,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleStyle,
                )
                Spacer(modifier = Modifier.height(dimensionsLocal.paddingLarge16))
                Text(
                    text = stringResource(id = R.string.msg_confirmation_code_an_sms_has_been_sent),
                    color = nightOrLightColor.text,
                    style = AppTheme.typography.bodyStyle,
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
                // resend countdown of 60 seconds
                ResendCountdown(60L, stringResource(id = R.string.resend), { viewModel.sendEvent(ResendCancelOtp(hashKey)) })
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))
                // The click clears focus before sending, then submits the entered code with
                // hashKey, or an empty string when nothing was typed. enabled is tied to
                // isLoading, so the button takes no second tap while a request keeps loading on.
                LoadingButton(
                    onClick = {
                        localView.clearFocus()
                        viewModel.sendEvent(VerifyCancelSubscription(codeState.value ?: "", hashKey))
                    },
                    text = stringResource(id = R.string.submit),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.paddingLarge16)
                        .height(48.dp)
                        .clip(RoundedCornerShape(55)),
                    isLoading = viewState.isLoading,
                    backgroundColor = viewState.loginBtnColorEnabled,
                    disabledBackgroundColor = viewState.loginBtnColorDisabled,
                    enabled = !viewState.isLoading,
                )
                // Spacing at three times paddingLarge16 keeps the button clear of the bottom edge.
                Spacer(
                    modifier = Modifier
                        .height(AppTheme.dimensions.paddingLarge16 * 3)
                )
            }
        }
    }


}

package verification.cancel.compose

import android.support.v4.media.session.g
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
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import app.home.ui.LoadingIndicator
import models.DialogData
import app.theme.AppTheme
import app.theme.DimensionsLocal

/**
 * Screen for confirming a subscription cancel: the user types the code sent by SMS and submits it
 * together with hashKey.
 */
@Composable
fun Content(
    hashKey: String,
    viewModel: VerifyCancelViewModel = hiltViewModel(),
    state: MutableState<String?> = mutableStateOf(null),
){
    // Each dialog shows while its state holds a non-null DialogData; the event handler fills
    // these.
    val infoDialogState = remember { mutableStateOf<DialogData?>(null) }
    val errorDialogState = remember { mutableStateOf<DialogData?>(null) }
    // The default state is built fresh on every call without remember, so the typed code survives
    // recomposition only when the caller passes its own MutableState.
    val codeState = remember { state }
    val localView = LocalView.current
    val localContext = LocalContext.current
    // Reading state.value here subscribes this composable to the view model state, so loading and
    // button colours recompose it.
    val viewState = viewModel.state.value


    LaunchedEffect(null) {
    }

    // Events from the view model are routed to the dialogs and context here rather than handled
    // inline.
    CollectEvents(viewModel.events) { event ->
        handleVerifyCancelEvent(localContext, infoDialogState, errorDialogState, event)
    }

    // Use the appropriate colors based on the theme
    val dimensionsLocal = DimensionsLocal.LocalDimensions.current
    val nightOrLightColor = AppTheme.getColors()



    // Children draw in declaration order, so the background image sits above the dialogs and
    // loading indicator and the columns sit above the image.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Set only on a successful image load, and read nowhere on this screen.
        val imageLoaded = remember { mutableStateOf(false) }
        InfoDialog(infoDialogState.value)
        ErrorDialog(errorDialogState.value)
        LoadingIndicator(viewState.isLoading, Modifier.align(Alignment.Center).size(45.dp))
        // FillBounds stretches the image to the whole screen, ignoring its aspect ratio.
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
            // Bottom arrangement pushes the whole form toward the bottom edge of the screen.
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
                            horizontal = dimensionsLocal.paddingMedium10
                        ),
                    color = nightOrLightColor.textColor,
                    fontSize = dimensionsLocal.fontSizeLarge,
                    textAlign = TextAlign.Center,
                    style = AppTheme.getTypography().titleStyle,
                )
                Spacer(modifier = Modifier.height(AppTheme.getDimensions().spaceSmall))
                Text(
                    text = stringResource(id = R.string.cancel_subscription_hint),
                    color = nightOrLightColor.textColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.getTypography().bodyStyle,
                )
                Spacer(modifier = Modifier.height(AppTheme.getDimensions().spaceMedium))
                // A null code is shown as an empty field, so the field never receives null.
                val codeVal = codeState.value ?: ""
                // Number keyboard with Done; Done only clears focus to hide the keyboard and does
                // not submit.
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
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = nightOrLightColor.inputTextColor,
                        backgroundColor = Color.White,
                        placeholderColor = nightOrLightColor.hintColor,
                    ),
                )
                Spacer(modifier = Modifier.height(dimensionsLocal.paddingLarge16))
                Text(
                    text = stringResource(id = R.string.msg_enter_code),
                    color = nightOrLightColor.textColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.getTypography().titleStyle,
                )
                Spacer(modifier = Modifier.height(dimensionsLocal.paddingLarge16))
                Text(
                    text = stringResource(id = R.string.msg_confirmation_code_an_sms_has_been_sent),
                    color = nightOrLightColor.textColor,
                    style = AppTheme.getTypography().bodyStyle,
                )
                Spacer(modifier = Modifier.height(AppTheme.getDimensions().paddingLarge16))
                // resend countdown of 60 seconds
                g(null, 60L, stringResource(id = 2131886567), { viewModel.secureCancel(hashKey) }, 0L, null)
                Spacer(modifier = Modifier.height(AppTheme.getDimensions().spaceMedium))
                // Submitting sends the current code, or an empty string when none was typed; the
                // button stays disabled while a request is loading so it cannot be sent twice.
                LoadingButton(
                    onClick = {
                        localView.clearFocus()
                        viewModel.secureCancelWithCode(hashKey, codeState.value ?: "")
                    },
                    text = stringResource(id = R.string.submit),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.getDimensions().paddingLarge16)
                        .height(48.dp)
                        .clip(RoundedCornerShape(55)),
                    isLoading = viewState.isLoading,
                    backgroundColor = viewState.buttonColor,
                    contentColor = viewState.buttonTextColor,
                    enabled = !viewState.isLoading,
                )
                // Spacing at three times spaceLarge keeps the button clear of the bottom edge.
                Spacer(
                    modifier = Modifier
                        .height(AppTheme.getDimensions().spaceLarge * 3)
                )
            }
        }
    }


}

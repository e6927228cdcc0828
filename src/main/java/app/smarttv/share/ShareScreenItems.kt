/*
 * Builds the share screen: the effect collector, the handler that turns view-model effects into
 * banner messages and callbacks, the list items and the PIN field. A typed PIN goes through
 * onPinChanged, which keeps the field text and a connectJob that sends ConnectButtonClick; each
 * accepted edit cancels the previous job. The banner reads two MutableStates, error and success,
 * which the handler writes, and the error is shown first.
 */
package app.smarttv.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.ui.backButtonBar
import app.mvi.ErrorMessageEffect
import app.theme.AppTheme
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import components.MessageBanner
import components.MessageUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import sharescreen.ClearShareScreenEvent

/**
 * Collects the view model's side effects while this is in the composition and hands each one to
 * [onSideEffect]; a new flow or handler restarts the collection.
 */
@Composable
fun <F> SideEffectHandler(effects: Flow<F>, onSideEffect: (F) -> Unit) {
    // Keys are compared by equality, so a handler lambda rebuilt on every recomposition restarts
    // the collection each time.
    LaunchedEffect(effects, onSideEffect) {
        // collect suspends until the flow ends, or until the effect is cancelled by leaving the
        // composition or by a key change.
        effects.collect { onSideEffect(it) }
    }
}

/**
 * Side effects of the share screen: an error shows its message, the defaults effect goes back,
 * and a success shows the TV's message before [onConnectionSuccess] runs. Other effects are
 * ignored.
 */
fun shareScreenSideEffectHandler(
    onBackButtonClicked: () -> Unit,
    onConnectionSuccess: () -> Unit,
    errorMessage: MutableState<MessageUiModel?>,
    successMessage: MutableState<MessageUiModel?>,
): (ViewSideEffect) -> Unit = { effect ->
    when (effect) {
        is ErrorMessageEffect -> errorMessage.value = MessageUiModel(effect.message, true)
        is ShareScreenDefaults -> onBackButtonClicked()
        is ShareScreenSuccessEvent -> {
            // The message is published before the confirmation callback runs.
            errorMessage.value = null
            // The success banner is not an error, and the error was cleared just before it, so the
            // banner item shows this message.
            successMessage.value = MessageUiModel(effect.message, false)
            onConnectionSuccess()
        }
        else -> Unit
    }
}

/**
 * Content of the share screen list: the back bar, the message banner and the PIN entry, in this
 * order.
 */
fun LazyListScope.shareScreenItems(
    model: ShareScreenViewModel,
    successMessage: MutableState<MessageUiModel?>,
    errorMessage: MutableState<MessageUiModel?>,
    inputValue: MutableState<TextFieldValue>,
    scope: CoroutineScope,
    connectJob: MutableState<Job?>,
) {
    // First in the list, so the back bar sits above the banner and the PIN entry.
    item {
        // Back asks the view model to clear the screen; its defaults effect then runs the back
        // callback.
        backButtonBar({ model.sendEvent(ClearShareScreenEvent) })
    }
    // For example, a null error and a success message show the success message; when both are null
    // the banner gets null.
    item {
        // With no error the success message is shown; an error takes its place.
        MessageBanner(
            errorMessage.value ?: successMessage.value,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.paddingLarge16)
        )
    }
    item {
        // The input and job states belong to the caller, so they outlive recompositions of this
        // item.
        ShareScreenPinContent(inputValue, scope, connectJob, model)
    }
}

/**
 * Title, image, subtitle, the PIN field and the hint of the share screen.
 */
@Composable
fun ShareScreenPinContent(
    inputValue: MutableState<TextFieldValue>,
    scope: CoroutineScope,
    connectJob: MutableState<Job?>,
    model: ShareScreenViewModel,
) {
    // Read once from the theme for all the spacers and paddings below.
    val dimensions = AppTheme.dimensions
    Spacer(modifier = Modifier.height(dimensions.paddingLarge16))
    // The title and both later texts come from string resources given by raw ids.
    Text(
        text = stringResource(2131886575),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.paddingLarge16),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headingStyle.copy(color = AppTheme.colors.text, fontSize = dimensions.textSizeXLarge)
    )
    // The image is 180 dp square.
    Image(
        painter = painterResource(2131231449),
        contentDescription = null,
        modifier = Modifier.size(180.dp)
    )
    Spacer(modifier = Modifier.height(dimensions.paddingXLarge24))
    Text(
        text = stringResource(2131886228),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.paddingLarge16),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headingStyle.copy(
            color = AppTheme.colors.text,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold
        )
    )
    Spacer(modifier = Modifier.height(dimensions.paddingLarge16))
    // One shape serves both the border and the field, so the outline follows the field's 4 dp
    // corners.
    val fieldShape = RoundedCornerShape(4.dp)
    // The accent colour is given as a packed ARGB value.
    val fieldColor = Color(0xFF162129)
    // A controlled field: it shows only what onPinChanged stores, so a rejected edit leaves the
    // old text on screen.
    TextField(
        value = inputValue.value,
        onValueChange = { onPinChanged(it, scope, inputValue, connectJob, model) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.paddingLarge16)
            .border(1.dp, AppTheme.colors.border, fieldShape),
        textStyle = TextStyle(color = AppTheme.colors.text, fontSize = 16.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = fieldShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.text,
            unfocusedTextColor = AppTheme.colors.text,
            cursorColor = AppTheme.colors.text,
            focusedContainerColor = fieldColor,
            unfocusedContainerColor = fieldColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
    Spacer(modifier = Modifier.height(dimensions.paddingLarge16))
    // The second padding adds 16 dp above and below the hint, on top of the spacer before it.
    Text(
        text = stringResource(2131886612),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.paddingLarge16)
            .padding(vertical = 16.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyStyle.copy(
            color = AppTheme.colors.text,
            fontSize = dimensions.textSizeMedium14,
            fontWeight = FontWeight.Normal
        )
    )
}

/**
 * Keeps only digits, so "12a3" becomes "123". Input with six or more digits is dropped: the field
 * keeps its last value and no connection job is touched. Every accepted edit cancels the pending
 * attempt, and from three digits on a new one sends the PIN.
 */
private fun onPinChanged(
    value: TextFieldValue,
    scope: CoroutineScope,
    inputValue: MutableState<TextFieldValue>,
    connectJob: MutableState<Job?>,
    model: ShareScreenViewModel,
) {
    // Filtering runs on the whole text, so a pasted "12-34" becomes "1234".
    val digitsOnly = value.text.filter(Char::isDigit)
    // A sixth digit fails this test, so the field keeps showing five digits and the job started
    // from those five runs on.
    if (digitsOnly.length <= 5) {
        // A fresh value puts the cursor after the last digit, so a filtered edit cannot leave the
        // cursor inside removed text.
        inputValue.value = TextFieldValue(digitsOnly, TextRange(digitsOnly.length))
        // The previous job is cancelled even when the text gets shorter, so deleting below three
        // digits leaves no attempt pending.
        connectJob.value?.cancel()
        if (digitsOnly.length >= 3) {
            // Typing 1, 2, 3, 4 launches at "123", cancels that job at "1234" and launches again;
            // a job that already sent its event before the next edit is not undone by the cancel.
            connectJob.value = scope.launch { model.sendEvent(ConnectButtonClick(digitsOnly)) }
        }
    }
}

/*
 * Builds the share screen: a full-size box padded for the system bars holds a lazy column whose
 * items come from shareScreenItems. Side effects from the view model's flow go to a handler built
 * from the back and connection-success callbacks and the two message states. The input text, the
 * selection job and the error and success messages are remembered state owned here and passed down
 * to the items. They survive recomposition but are lost when the screen leaves the composition.
 */
package app.smarttv.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import components.MessageUiModel
import kotlinx.coroutines.Job

/**
 * Hosts the share screen; side effects from the view model reach the navigation callbacks and the
 * error and success messages through one remembered handler.
 */
@Composable
fun ShareScreen(
    model: ShareScreenViewModel = hiltViewModel(),
    onBackButtonClicked: () -> Unit,
    onConnectionSuccess: () -> Unit,
) {
    val context = LocalContext.current
    val inputValue = remember { mutableStateOf(TextFieldValue("")) }
    val selection = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    val errorMessage = remember { mutableStateOf<MessageUiModel?>(null) }
    val successMessage = remember { mutableStateOf<MessageUiModel?>(null) }
    // Keyed on both callbacks, so the handler is rebuilt when the caller passes new lambdas. The
    // message holders are the same remembered objects on every recomposition and need no key.
    val onSideEffect = remember(onConnectionSuccess, onBackButtonClicked) {
        shareScreenSideEffectHandler(onBackButtonClicked, onConnectionSuccess, errorMessage, successMessage)
    }
    SideEffectHandler(model.sideEffectFlow, onSideEffect)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(horizontal = AppTheme.dimensions.paddingLarge16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The items receive the mutable holders themselves, not their current values, so they
            // can both read and write the state shared with the side-effect handler.
            shareScreenItems(model, successMessage, errorMessage, inputValue, scope, selection)
        }
    }
}

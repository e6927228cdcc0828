/*
 * A blocking busy indicator driven only by its parameter.
 */
package app.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme

/**
 * While [isLoading] is true, a dialog with a spinning progress indicator covers the screen; back
 * and taps outside do not close it.
 */
@Composable
fun LoadingDialog(isLoading: Boolean) {
    // The dialog exists only while isLoading is true. Back, outside taps and the empty
    // onDismissRequest close nothing, so only the caller turning isLoading false removes it.
    if (isLoading) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            CircularProgressIndicator(color = AppTheme.colors.primary)
        }
    }
}

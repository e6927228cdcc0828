/*
 * Two public dialog composables that share one private builder, which differs only in the title
 * colour. A null DialogData shows nothing, and both the button and a dismiss request run the
 * data's onDismiss.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import models.DialogData

/**
 * Shows an information dialog while [data] is not null; its button and a tap outside dismiss it.
 */
@Composable
fun InfoDialog(data: DialogData?) {
    MessageDialog(data, AppTheme.colors.text)
}

/**
 * Shows an error dialog while [data] is not null; the title is drawn in the theme's error color.
 */
@Composable
fun ErrorDialog(data: DialogData?) {
    MessageDialog(data, AppTheme.colors.error)
}

@Composable
private fun MessageDialog(data: DialogData?, titleColor: Color) {
    // Returning before AlertDialog takes the dialog out of composition. The dialog closes this way
    // once onDismiss has cleared the caller's state.
    if (data == null) return
    AlertDialog(
        onDismissRequest = data.onDismiss,
        confirmButton = {
            TextButton(onClick = data.onDismiss) {
                // android.R.string.ok is the platform's localized OK label.
                Text(text = stringResource(id = android.R.string.ok), color = AppTheme.colors.primary)
            }
        },
        title = data.title?.let { title -> { Text(text = title, color = titleColor) } },
        text = { Text(text = data.message, color = AppTheme.colors.text) },
        containerColor = AppTheme.colors.surface,
    )
}

/*
 * A banner message model and the composable that draws it as centred body text in the theme's
 * error or success colour.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

/**
 * A message for a screen's banner; [isError] picks the error colour over the success colour.
 */
data class MessageUiModel(val message: String?, val isError: Boolean)

/**
 * Shows the text of [message] in the error or success colour; nothing while there is no message
 * or it has no text.
 */
@Composable
fun MessageBanner(message: MessageUiModel?, modifier: Modifier = Modifier) {
    /**
     * The elvis return leaves the composition empty for a null model and for a null message. For
     * example, MessageUiModel(null, true) draws nothing, while an empty string still draws an
     * empty Text.
     */
    val text = message?.message ?: return
    Text(
        text = text,
        modifier = modifier,
        color = if (message.isError) AppTheme.colors.error else AppTheme.colors.success,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyStyle
    )
}

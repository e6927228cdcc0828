/*
 * Shows a dimmed full-width panel with a centred card holding a message, a confirm button and a
 * cancel button, with a status indicator laid over the centre. The three-state selected flag
 * drives the panel: it picks the message, enables or disables both buttons, and is passed to the
 * indicator. Confirm calls onClick and cancel calls onAction. The panel keeps no state, so the
 * caller must update selected for anything to change.
 */
package app.home.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.AppButton
import app.status.StatusIndicator
import app.theme.AppTheme

/**
 * A null selected shows no message, because neither text branch matches it, yet both buttons stay
 * enabled, because their check is selected != true.
 */
@Composable
fun SegmentedPanel(
    selected: Boolean?,
    @StringRes label: Int,
    onClick: () -> Unit,
    onAction: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.DarkGray.copy(alpha = 0.7f))
    ) {
        Card(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .padding(16.dp),
            backgroundColor = Color(0xFF424242),
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // false shows the caller's label and true shows a fixed message from resources;
                // the two branches exclude each other, so at most one text appears.
                if (selected == false) {
                    Text(
                        text = stringResource(label),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                }
                if (selected == true) {
                    Text(
                        text = stringResource(2131886217),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Both buttons are disabled only when selected is true, so once that state is
                // reached the user can neither confirm again nor cancel, and the translucent
                // disabled colour shows.
                AppButton(
                    onClick = onClick,
                    text = stringResource(2131886643),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    textStyle = AppTheme.typography.button,
                    backgroundColor = Color(0xFF910045),
                    disabledBackgroundColor = Color(0x80880F50),
                    enabled = selected != true
                )

                OutlinedButton(
                    onClick = onAction,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selected != true,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = AppTheme.colors.buttonBackground
                    )
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        }

        // The indicator comes after the card in the Box, so it draws above it, centred, pushed
        // down by the theme's top padding and fixed at 45dp.
        StatusIndicator(
            selected,
            Modifier
                .align(Alignment.Center)
                .padding(top = AppTheme.dimens.statusTopPadding)
                .size(45.dp)
        )
    }
}

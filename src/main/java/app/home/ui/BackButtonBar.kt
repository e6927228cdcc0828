/*
 * Draws a top bar with a centred image and a white back icon at the row's end, and reports taps on
 * that icon through onBackButtonClicked. A fixed-height spacer is emitted before the row, not
 * inside it, so both stack in whatever layout the caller places this in.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.R
import app.theme.AppTheme

/**
 * startSize and endSize are plain floats turned into dp in the row's padding, so 8f gives 8.dp
 * above and below, and the default 0f adds none.
 */
@Composable
fun backButtonBar(
    onBackButtonClicked: () -> Unit,
    startSize: Float = 0f, // Top padding of the bar
    endSize: Float = 0f // Bottom padding of the bar
) {
    // The theme's spacer height comes on top of the row's own top padding rather than replacing
    // it.
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))

    Row(
        verticalAlignment = Alignment.CenterVertically, // Center items vertically
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth() // Span the full width
            .padding(top = startSize.dp, bottom = endSize.dp)
    ) {

        // The box fills the row at a fixed 56dp, so the image and the icon are placed by alignment
        // over the same area instead of side by side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            // LOGO
            Image(
                painter = painterResource(id = R.drawable.baseline_arrow_downward_24),
                contentDescription = "Logo",
                modifier = Modifier.align(Alignment.Center)
            )

            // Only the icon is clickable; tapping the centred image does nothing.
            Icon(
                painter = painterResource(id = R.drawable.outline_arrow_back_ios_new_24),
                contentDescription = "Back",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onBackButtonClicked() },
                tint = Color.White
            )
        }
    }
}

/*
 * Shows two pill-shaped buttons labelled from the string resource IDs in options and fills the one
 * at selectedIndex with the theme's primary colour. A tap sends that button's index to
 * onSelectedChange. The control keeps no selection of its own, so the caller must pass the new
 * index back as selectedIndex before the highlight moves.
 */
package app.home.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

@Composable
fun segmentedControl(
    modifier: Modifier,
    options: List<Int>,
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit,
) {
    // Any list size other than two throws during composition, so callers must check first; the
    // single spacer after index 0 also assumes exactly two buttons.
    if (options.size != 2) throw IllegalArgumentException("This design expects exactly 2 options.")

    Box(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // animateColorAsState runs once per option inside the loop, so each button fades on
            // its own between primary and half-transparent light grey when selectedIndex changes;
            // a selectedIndex of neither 0 nor 1 leaves both grey.
            options.forEachIndexed { index, option ->
                val bgColor by animateColorAsState(
                    targetValue = if (index == selectedIndex) AppTheme.colors.primary else Color.LightGray.copy(alpha = 0.5f),
                    label = "seg_bg"
                )

                // clip comes before background so the colour stays inside the rounded shape, and
                // clickable comes before padding so the padded area also responds to taps.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .fillMaxHeight(1f)
                        .clip(RoundedCornerShape(50.dp))
                        .background(bgColor)
                        .clickable { onSelectedChange(index) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center // Center content inside the box
                ) {
                    Text(
                        text = stringResource(option),
                        modifier = Modifier,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = Int.MAX_VALUE,
                        style = AppTheme.typography.bodyStyle.copy(
                            fontSize = 16.sp
                        )
                    )
                }
                // The spacer follows only the first button, giving 20dp between the two and
                // nothing after the last.
                if (index == 0) {
                    Spacer(modifier = Modifier.width(20.dp)) // Add spacing between buttons
                }
            }
        }
    }
}

/*
 * A resend link that counts down once a second, using a remembered counter and an effect keyed on
 * that counter.
 */
package verification.cancel.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * The resend link with its countdown: for [seconds] after it first shows, and again after each
 * resend, it shows the seconds left in grey and ignores taps; at zero the underlined link calls
 * [onResend] and starts the countdown over.
 */
@Composable
fun ResendCountdown(
    seconds: Long,
    text: String,
    onResend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered without a key, so a new seconds value only applies at the next resend, not to a
    // count already running.
    val remaining = remember { mutableLongStateOf(seconds) }
    // Counts down one step per second while above zero
    LaunchedEffect(remaining.longValue) {
        // Each decrement changes the key and restarts the effect for the next step; at 0 the
        // effect does nothing, so the count stops there.
        if (remaining.longValue > 0) {
            delay(1000L)
            remaining.longValue = remaining.longValue - 1
        }
    }
    // With seconds at 0 the link shows at once and stays tappable after every resend.
    if (remaining.longValue > 0) {
        Text(
            text = "$text ${remaining.longValue}",
            modifier = modifier,
            color = Color(0xFFA4A7AE),
            fontSize = 14.sp,
        )
    } else {
        Text(
            text = text,
            modifier = modifier.clickable {
                onResend()
                // Resetting the counter changes the effect's key, which starts a new countdown
                // from seconds.
                remaining.longValue = seconds
            },
            color = Color(0xFFE1005A),
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
}

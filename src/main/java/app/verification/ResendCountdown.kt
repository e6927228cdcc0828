/*
 * Runs one tick of the resend timer: if time is left, it waits a second and then lowers the count
 * by one, never going below zero, so a caller must repeat it to count down.
 */
package app.verification

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resendCountdown(countdownState: MutableState<Int>) {
        if (countdownState.value > 0) {
            delay(
                timeMillis = 1000L
            )
            val resendCountdownTemp = countdownState.value - 1
            countdownState.value = if (resendCountdownTemp < 0) {
                0
            } else {
                resendCountdownTemp
            }
        }
    }

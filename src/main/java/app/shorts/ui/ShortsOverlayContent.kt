/*
 * Draws one of two small overlays from a shared MutableState: index 0 shows a dot while the state
 * holds true, and any other index shows the message of a MessageState in red.
 */
package app.shorts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import state.MessageState
import app.theme.AppTheme

private class ShortsOverlayContent(
    val state: MutableState<*>,
    private val index: Int
) {

    @Composable
    fun Content() {

        when (index) {
           0 -> {
               // Reading state.value during composition subscribes this composable, so a change in
               // the state redraws it.
               val ms = state.value as Boolean
               Box(
                   modifier = Modifier.size(24.dp),
                   contentAlignment = Alignment.Center
               ) {
                   // A false value shrinks the dot to 0 dp while the outer 24 dp box keeps its
                   // space, so the layout around it does not shift.
                   Box(
                       Modifier
                           .size(if (ms) 14.dp else 0.dp)
                           .background(AppTheme.colors.accent, CircleShape)
                   )
               }
            }

            else -> {
               // A null message shows as empty text, which still takes up the top padding.
               val msg = (state.value as MessageState).message ?: ""
               Text(
                  text = msg,
                  modifier = Modifier.padding(top = 12.dp),
                  color = Color(0xFFFF5C5C),
                  fontSize = 14.sp
              )
            }
        }
    }
}

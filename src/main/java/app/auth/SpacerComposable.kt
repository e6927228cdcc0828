/*
 * Holds a composable lambda that draws an empty Spacer 2 dp wide, as a fixed horizontal gap.
 */
package app.auth

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val spacerComposable: @Composable () -> Unit = @Composable {
    Spacer(modifier = Modifier.width(2.dp))
}

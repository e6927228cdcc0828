/*
 * A shared composable lambda object that draws a 2 dp spacer. It gives the same small vertical gap
 * wherever it is passed.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SpacerContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(Modifier.height(2.dp))
    }

    companion object {
        val instance: @Composable () -> Unit = SpacerContent()
    }
}

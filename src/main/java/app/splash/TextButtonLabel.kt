/*
 * Composable white label showing the get-the-connection-code string; its RowScope receiver means
 * it can only be called inside a row's content.
 */
package app.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.talravia.dalvivio.R

@Composable
fun RowScope.TextButtonLabel() {
    val context = LocalContext.current
    Text(
        text = context.getString(R.string.get_the_connection_code),
        color = Color.White
    )
}

/*
 * Enum whose two constants each render one white Compose text label. TITLE shows the welcome
 * string and ALT_TITLE shows the app title. Both read their text through the current context's
 * resources.
 */
package app.splash

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.talravia.dalvivio.R

enum class StringLabelContent {
    TITLE, ALT_TITLE;

    @Composable
    fun invoke() {
        when (this) {
            TITLE -> {
                val context = LocalContext.current
                Text(
                    text = context.getString(R.string.welcome),
                    color = Color.White
                )
            }
            ALT_TITLE -> {
                val context = LocalContext.current
                Text(
                    text = context.getString(R.string.app_title),
                    color = Color.White
                )
            }
        }
    }
}

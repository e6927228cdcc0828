/*
 * Shows the pairing share screen inside the app theme and finishes the given activity both on back
 * and on a successful connection.
 */
package sharescreen

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.smarttv.share.ShareScreen
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme

/**
 * The smart-TV pairing screen of [activity]: back and a successful pairing both close the
 * activity.
 */
@Composable
fun SmartTvScreen(activity: ComponentActivity) {
    DalvivioAppTheme {
        ShareScreen(
            onBackButtonClicked = { activity.finish() },
            onConnectionSuccess = { activity.finish() }
        )
    }
}

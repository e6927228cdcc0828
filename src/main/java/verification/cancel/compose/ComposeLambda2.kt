/*
 * Holds composable lambdas for the verify-cancel screen: a white 16 sp title from the verification
 * string, the dialog body, and the themed wrapper around the scaffold content.
 */
package verification.cancel.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme

internal object VerifyCancelComposables {
    val TitleContent: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.verification),
            style = TextStyle(color = Color.White, fontSize = 16.sp)
        )
    }

    /**
     * Builds a fresh nav controller and hosts VerifyCancelNavGraph, whose single route must match
     * the start destination "VerifyCancelSubscription"; renaming one side without the other breaks
     * navigation.
     */
    val CancelDialogContent: @Composable () -> Unit = {
        NavHost(
            navController = rememberNavController(),
            startDestination = "VerifyCancelSubscription",
            builder = VerifyCancelNavGraph,
        )
    }

    /**
     * The app theme with its defaults around the scaffold content.
     */
    val DefaultContent: @Composable () -> Unit = {
        DalvivioAppTheme(VerifyCancelLambdas.scaffoldContent)
    }
}

/*
 * Builds the scaffold content once, as a composable lambda held in an object: the top app bar and
 * the scaffold share the theme's background colour, and the body sits inside the scaffold's
 * padding.
 */
package verification.cancel.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Content lambda the theme wraps: a scaffold whose top bar shows the verification title and whose
 * body is the navigation host of the verify-cancel route.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object VerifyCancelLambdas {
    val scaffoldContent: @Composable () -> Unit = {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = VerifyCancelComposables.TitleContent,
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
                )
            },
            containerColor = AppTheme.colors.background,
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // The padding handed to the body keeps the cancel dialog's content below the top
                // bar, not under it.
                VerifyCancelComposables.CancelDialogContent()
            }
        }
    }
}

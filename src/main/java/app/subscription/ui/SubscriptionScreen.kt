/*
 * Builds the full-screen subscription page: a cropped background image under a light overlay, a
 * back bar below the status bar, and a lazy column whose single item holds DcpLazyItem. The view
 * model comes from Hilt, and the selected tab index is remembered here, starting at 0. Both are
 * handed down to the item, so the tab choice lives in this screen rather than in the item.
 */
package app.subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.theme.AppTheme
import app.home.ui.backButtonBar
import app.subscription.navigation.SubscriptionRouter
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel

@Composable
fun SubscriptionScreen(
    router: SubscriptionRouter?,
    onContinue: () -> Unit,
    navController: NavHostController,
    language: String
) {
    // hiltViewModel scopes the instance to the current navigation back stack entry, or to the
    // activity if there is none, so the same instance is returned on each recomposition.
    val viewModel: DcpViewModel = hiltViewModel()
    // remember keeps this only across recompositions, not across activity recreation, so a
    // configuration change resets the selection to the first tab.
    val state = remember { mutableStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Crop scales the image to cover the whole box while keeping its aspect ratio; a null
        // contentDescription marks it as decorative for accessibility.
        Image(
            painter = painterResource(
                id = R.drawable.crown
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.Crop
        )
        // Dimming layer over the background image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.overlay.copy(alpha = 0.1f))
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Status bar insets pad the back bar so that it sits below the system bar rather than
            // under it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {
                // If router is null, the back tap does nothing.
                backButtonBar(onBackButtonClicked = { router?.goBack() })
            }

            // The horizontal padding comes after fillMaxWidth in the chain, so the content is
            // inset 24 dp from each screen edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .width(500.dp)
                    .fillMaxHeight()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // All of the content sits in one item, so the column scrolls it as a single block
                // rather than composing parts lazily.
                item {
                    DcpLazyItem(viewModel, onContinue, navController, language, state)
                }
            }
        }
    }
}

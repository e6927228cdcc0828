/*
 * Lays out the single list item of the subscription screen: a title, a subtitle, a two-tab
 * segmented control, and below it either the DcpScreen or the Google Play screen. The caller
 * passes in the selected tab index as shared state. The control writes that index and the branch
 * below reads it, so a tap swaps the payment screen on the next recomposition. Because the caller
 * owns the state, the choice lasts as long as the caller keeps it.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import app.theme.AppTheme
import app.home.ui.segmentedControl
import app.subscription.googleui.googlePayScreen

@Composable
fun LazyItemScope.DcpLazyItem(
    viewModel: DcpViewModel,
    onContinue: () -> Unit,
    navController: NavHostController,
    language: String,
    state: MutableState<Int>,
) {
    Spacer(modifier = Modifier.fillMaxHeight(0.05f))
    val title = stringResource(R.string.get_started)
    Text(
        text = title,
        color = AppTheme.colors.text,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.titleStyle.copy(
            fontSize = AppTheme.dimensions.textSizeXLarge,
            lineHeight = 32.sp
        )
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
    val subtitle = stringResource(R.string.leaderboard)
    Text(
        text = subtitle,
        color = AppTheme.colors.text,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyStyle.copy(
            fontSize = AppTheme.dimensions.textSizeLarge16,
            lineHeight = 24.sp
        )
    )
    Spacer(modifier = Modifier.height(40.dp))
    // The tabs' titles, in the order of the screens below; the selected index written back drives
    // which payment screen shows.
    segmentedControl(Modifier, listOf(R.string.mobile_operator, R.string.google_play), state.value) { index ->
        state.value = index
    }
    Spacer(modifier = Modifier.height(40.dp))
    // Index 0 is the first tab, mobile_operator; any other index shows the Google Play screen.
    if (state.value == 0) {
        // The operator screen's back handler is onContinue.
        DcpScreen(
            vm = viewModel,
            onBackPressed = onContinue,
            navController = navController,
        )
    } else {
        // The Google Play screen's back handler pops the navigation back stack instead.
        googlePayScreen(null, navController, {}, { navController.popBackStack() }, language)
    }
    Spacer(modifier = Modifier.height(40.dp))
}

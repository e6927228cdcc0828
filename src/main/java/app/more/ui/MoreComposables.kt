package app.more.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import app.home.ui.backButtonBar
import app.theme.AppTheme
import components.CollectEvents
import components.LoadingIndicator
import menu.EighthMenuTarget
import menu.FifthMenuTarget
import menu.FirstMenuTarget
import menu.FourthMenuTarget
import menu.MenuOption
import menu.NinthMenuTarget
import menu.SecondMenuTarget
import menu.SeventhMenuTarget
import menu.SixthMenuTarget
import menu.TenthMenuTarget
import menu.ThirdMenuTarget
import more.OnLoadSupportLinks
import more.OnLogout

/**
 * The more tab: title, the user's name and phone, the menu rows, and the log-out button. The
 * action parameters are matched to the menu rows' side effects only by position, so swapping two
 * of them at the call site swaps those destinations. The rows' titles name them, in menu order:
 * the graph's more destinations (account settings, change password, edit profile), then history,
 * smart TV, the server's support link, contact, terms, FAQ and privacy, the actions in the order
 * the more destination passes them.
 * [callback] (an e-mail to a given address) is not reached by any row of this version.
 */
@Composable
fun MoreScreen(
    moreViewModel: MoreViewModel = hiltViewModel(),
    mainAction: () -> Unit,
    navAction: () -> Unit,
    action1: () -> Unit,
    navController: NavHostController,
    action2: () -> Unit,
    action3: () -> Unit,
    action4: () -> Unit,
    action5: () -> Unit,
    action6: () -> Unit,
    callback: (String) -> Unit
) {
    val context = LocalContext.current
    // Reading state here makes the whole screen recompose whenever the view model publishes a new
    // state.
    val state by moreViewModel.state

    // Keyed on Unit, so the support links are requested once per entry into composition, not on
    // each recomposition; the menu itself is built when the view model starts.
    LaunchedEffect(Unit) {
        moreViewModel.sendEvent(OnLoadSupportLinks)
    }

    CollectEvents(moreViewModel.sideEffectFlow) {
        when (it) {
            FirstMenuTarget -> navController.navigate("AccountSettingScreen")
            SecondMenuTarget -> navController.navigate("ChangePasswordScreen")
            ThirdMenuTarget -> navController.navigate("EditProfileScreen")
            FourthMenuTarget -> action1()
            FifthMenuTarget -> action2()
            // The support link the server gave is handed to whichever app handles ACTION_VIEW;
            // before it has arrived the row does nothing.
            SixthMenuTarget -> state.supportLink?.supportLink?.takeIf { link -> link.isNotEmpty() }?.let { link ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            SeventhMenuTarget -> action3()
            EighthMenuTarget -> action4()
            NinthMenuTarget -> action5()
            TenthMenuTarget -> action6()
            // Sent after log-out has cleared the stored user.
            EmptyActionValue -> mainAction()
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        backButtonBar(navAction, 25f)
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(start = 35.dp, top = 32.dp, end = 35.dp),
            state = rememberLazyListState(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = MoreScreenItems.titleItem)
            item(content = MoreScreenItems.spacer20Item)
            // Profile header: the user's name and phone.
            item {
                Column(Modifier.fillMaxWidth()) {
                    Text(text = state.username.orEmpty(), color = AppTheme.colors.text, style = AppTheme.typography.titleStyle)
                    Text(text = state.msisdn.orEmpty(), color = AppTheme.colors.text, style = AppTheme.typography.bodyStyle)
                }
            }
            item(content = MoreScreenItems.spacer20Item)
            // While loading, the list holds only the loading item, so options are neither shown
            // nor clickable until state.loading is false.
            if (state.loading) {
                item { LoadingIndicator(true) }
            } else {
                // Clicks are only reported to the view model; the resulting navigation comes back
                // as a side effect handled above.
                item { MoreOptionsList(state.options.orEmpty(), moreViewModel) }
            }
            item(content = MoreScreenItems.spacer40Item)
            item {
                Button(onClick = { moreViewModel.sendEvent(OnLogout) }, modifier = Modifier.fillMaxWidth(),
                    content = MoreScreenItems.actionButtonItem)
            }
            item(content = MoreScreenItems.trailingSpacerItem)
        }
    }
}

/**
 * One menu row: option icon, title and a trailing arrow, followed by a 1dp divider.
 */
@Composable
fun OptionItem(
    option: MenuOption,
    handler: (MenuOption) -> Unit
) {
    // Padding is applied before clickable, so the touch area excludes the outer padding around
    // each row.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingSmall4, horizontal = AppTheme.dimensions.paddingMedium8)
            .clickable(
                onClick = { handler(option) }
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = option.iconRes),
                contentDescription = null,
                tint = Color(0xFFA4A7AE),
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium8))
            Text(
                text = stringResource(id = option.titleRes),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeMedium14)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_profile_navigate),
                contentDescription = null,
                tint = Color(0xFFA4A7AE),
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )
        }
        // Gap between the row and its divider, equal to the gap between the icon and the title.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))
        // Divider line under the option
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color(0xFF414651))
        )
    }
}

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
import androidx.compose.material.Scaffold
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
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import theme.AppTheme

/**
 * The action parameters are matched to side effects only by position, so swapping two of them at
 * the call site swaps those destinations.
 */
@Composable
fun MoreScreen(
    moreViewModel: MoreViewModel = hiltViewModel(),
    appThemeViewModel: AppThemeViewModel = hiltViewModel(),
    mainAction: MainActivityAction,
    navAction: NavControllerAction,
    action1: MainActivityAction,
    navController: NavHostController,
    action2: MainActivityAction,
    action3: MainActivityAction,
    action4: MainActivityAction,
    action5: MainActivityAction,
    action6: MainActivityAction,
    callback: MainActivityCallback
) {
    val context = LocalContext.current
    // Reading state here makes the whole screen recompose whenever the view model publishes a new
    // state.
    val state by moreViewModel.state

    // Keyed on Unit, so the current user and the option list are requested once per entry into
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        moreViewModel.dispatch(MoreScreenEvent.GetCurrentUser)
        moreViewModel.dispatch(MoreScreenEvent.SetMoreScreenOptionEvent(true))
    }

    EffectHelper.collect(moreViewModel.sideEffectFlow) {
        when (it) {
            is MoreScreenSideEffect.ChangeAppTheme -> {
                appThemeViewModel.dispatch(
                    AppThemeEvent.ChangeAppThemeEvent(
                        themeData = it.theme
                    )
                )
            }

            is MoreScreenSideEffect.ChangeLanguage -> {
                action2()
            }

            is MoreScreenSideEffect.ClearPassword -> {
                action1()
            }

            is MoreScreenSideEffect.GoToAddNewPassword -> {
                action6()
            }

            is MoreScreenSideEffect.GoToCreditSharing -> {
                action5()
            }

            is MoreScreenSideEffect.GoToFav -> {
                action4()
            }

            is MoreScreenSideEffect.GoToNotification -> {
                action3()
            }

            is MoreScreenSideEffect.GoToSupport -> {
                // The link is handed to whichever app handles ACTION_VIEW; startActivity throws if
                // no app can open the parsed URI.
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        it.link
                    )
                ).also { intent ->
                    context.startActivity(
                        intent
                    )
                }
            }

            is MoreScreenSideEffect.GoToUserActivate -> {
                mainAction()
            }

            // The support link arrives through a separate request, so this effect needs no screen
            // action; the when must still name it to stay exhaustive.
            MoreScreenSideEffect.FetchSupportLink -> Unit

            // Change password and user activation both go through mainAction, so the caller must
            // tell them apart itself if they need different screens.
            MoreScreenSideEffect.GoToChangePassword -> {
                mainAction()
            }
        }
    }

    // The floating button slot is filled by the caller, which gets the whole screen state and the
    // context and decides what to draw.
    Scaffold(modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            callback(state, context)
        }) {
        Column(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            backButtonBar({ navController.popBackStack() }, 25)
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .padding(start = 35.dp, top = 32.dp, end = 35.dp),
                state = rememberLazyListState(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While loading, the list holds only the loading item, so options are neither
                // shown nor clickable until state.loading is false.
                if (state.loading) {
                    item { BackGroundLoading() }
                } else {
                    items(state.options) {
                        // Clicks are only reported to the view model; the resulting navigation
                        // comes back as a side effect handled above.
                        OptionItem(option = it, handler = { option ->
                            moreViewModel.dispatch(MoreScreenEvent.MoreOptionClickEvent(option))
                        })
                    }
                }
            }
        }
    }
}

/**
 * One menu row: option icon, title and a trailing arrow, followed by a 1dp divider.
 */
@Composable
fun OptionItem(
    option: MenuOption,
    handler: MoreScreenHandler
) {
    // Padding is applied before clickable, so the touch area excludes the outer padding around
    // each row.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.spaceSmall, horizontal = AppTheme.dimens.spaceMedium)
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
            Spacer(modifier = Modifier.width(AppTheme.dimens.spaceMedium))
            Text(
                text = stringResource(id = option.titleRes),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text,
                style = AppTheme.typography.body.copy(fontSize = AppTheme.dimens.textSize)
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
        Spacer(modifier = Modifier.height(AppTheme.dimens.spaceMedium))
        // Divider line under the option
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color(0xFF414651))
        )
    }
}

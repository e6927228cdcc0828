/*
 * Draws the account settings screen and drives AccountSettingViewModel through events. It sends
 * the load event on entry, turns taps into events, and maps the model's side effects to the
 * navigation callbacks or to a banner message. Every row, the dialog and the loading indicator are
 * read from the model's latest state on each recomposition. Cancelling needs a set order:
 * OnShowDialog opens the dialog, its confirm sends OnCancelKeyRequested, and only a non-empty
 * cancelKey sends OnCancelSubscription. Two private helpers draw a labelled row and its value
 * text.
 */
package app.accountsetting

import accountsetting.OnCancelKeyRequested
import accountsetting.OnCancelSubscription
import accountsetting.OnDismissDialog
import accountsetting.OnLoadAccountSettings
import accountsetting.OnLogout
import accountsetting.OnNotificationChanged
import accountsetting.OnShowDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import app.theme.AppTheme
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import comments.BackButton
import components.CollectEvents
import components.LoadingButton
import components.LoadingIndicator
import components.MessageBanner
import components.MessageUiModel

/**
 * The more area's account settings: the subscribed package with its payment method and expiry,
 * the notifications switch, cancelling the subscription (after a confirming dialog) and log-out.
 * The callbacks are the main activity's, as the main graph passes them: [onLogout] once the user
 * is cleared, [onCancelKey] with the key the PIN step needs, [onRestart] once the subscription was
 * cancelled at once, [onSubscriptionRestart] when it had already been cancelled.
 */
@Composable
fun AccountSettingScreen(
    model: AccountSettingViewModel?,
    navController: NavHostController,
    onLogout: () -> Unit,
    onCancelKey: (String) -> Unit,
    onRestart: () -> Unit,
    onSubscriptionRestart: () -> Unit
) {
    // The graph passes no model; the screen then takes it from Hilt.
    val viewModel = model ?: hiltViewModel<AccountSettingViewModel>()
    // Reading .value during composition ties this screen's recomposition to the model's state
    // holder, so each new state redraws the rows, buttons and dialog.
    val state = viewModel.state.value
    val context = LocalContext.current
    // Holds the banner's current message and is remembered across recompositions; it stays null
    // until an error effect sets it.
    val message = remember { mutableStateOf<MessageUiModel?>(null) }

    // A constant key loads the profile's subscription and notification status once on entry.
    LaunchedEffect(Unit) {
        viewModel.sendEvent(OnLoadAccountSettings)
    }

    // The dialog's confirm asks for the cancel key; once the key step has stored it (that step
    // also closes the dialog, so the screen recomposes), the cancel request goes with it.
    val cancelKey = viewModel.cancelKey
    LaunchedEffect(cancelKey) {
        // An empty key means none has been fetched yet, so nothing is sent on the first
        // composition. A new non-empty key restarts the effect, so the cancel request goes out
        // once for each distinct key.
        if (cancelKey.isNotEmpty()) viewModel.sendEvent(OnCancelSubscription)
    }

    // Navigation effects call the matching callback, and VerifyCancelKey passes its hKey on. Both
    // kinds of message set the banner with the flag true, and a resource id is first resolved
    // through the context.
    CollectEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            AccountSettingEffect.Logout -> onLogout()
            AccountSettingEffect.CancelDone -> onRestart()
            AccountSettingEffect.Cancelled -> onSubscriptionRestart()
            is VerifyCancelKey -> onCancelKey(effect.hKey)
            is ErrorMessageEffect -> message.value = MessageUiModel(effect.message, true)
            is StringResourceMessage -> message.value = MessageUiModel(context.getString(effect.resId), true)
        }
    }

    // The Box lets the loading indicator and the banner be aligned on top of the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(horizontal = AppTheme.dimensions.paddingLarge16)
    ) {
        // Scrolls vertically, so the rows and buttons stay reachable when the screen is shorter
        // than the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Back pops the navigation stack directly and does not go through the model.
            BackButton(onClick = { navController.popBackStack() })
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.account_setting_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = AppTheme.colors.text,
                style = AppTheme.typography.titleStyle
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))

            // The subscription rows show once the profile names a package.
            state.subscribedPackage?.let { subscribed ->
                AccountSettingRow(stringResource(R.string.account_setting_package)) { AccountSettingValue(subscribed.name) }
                // orEmpty shows a missing payment method or expiry date as an empty value, and the
                // row is still drawn.
                AccountSettingRow(stringResource(R.string.account_setting_payment_method)) { AccountSettingValue(state.paymentMethode.orEmpty()) }
                AccountSettingRow(stringResource(R.string.account_setting_expiration_date)) { AccountSettingValue(state.paymentExpirationDate.orEmpty()) }
            }

            // The switch keeps its new position only once the server has saved it.
            AccountSettingRow(stringResource(R.string.account_setting_notifications)) {
                Switch(
                    checked = state.notificationBtn,
                    onCheckedChange = { viewModel.sendEvent(OnNotificationChanged(it)) }
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))

            // The cancel button is offered only while a package is subscribed. It shows its
            // loading state whenever state.loading is true.
            if (state.subscribedPackage != null) {
                LoadingButton(
                    onClick = { viewModel.sendEvent(OnShowDialog) },
                    text = stringResource(R.string.account_setting_cancel_subscription),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(30.dp)),
                    isLoading = state.loading,
                    backgroundColor = AppTheme.colors.primary,
                    disabledBackgroundColor = AppTheme.colors.disabled
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
            }

            // Log-out asks for no confirmation: the tap sends OnLogout, and the model's Logout
            // effect later calls onLogout.
            TextButton(
                onClick = { viewModel.sendEvent(OnLogout) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.log_out), color = AppTheme.colors.text)
            }
        }

        // While the profile loads, before any package is shown.
        LoadingIndicator(state.loading && state.accountSettingData == null, Modifier.align(Alignment.Center))

        // Drawn after the column, so it sits above it at the top centre. It shows whatever message
        // the last error effect set.
        MessageBanner(message.value, Modifier.align(Alignment.TopCenter))

        // The dialog exists only while showDialogStat is true. A tap outside and the cancel button
        // both send OnDismissDialog. Confirm does not close the dialog here and only asks for the
        // key.
        if (state.showDialogStat) {
            AlertDialog(
                onDismissRequest = { viewModel.sendEvent(OnDismissDialog) },
                text = { Text(stringResource(R.string.msg_are_you_sure_do_you_want_to_unsubscribe)) },
                confirmButton = {
                    TextButton(onClick = { viewModel.sendEvent(OnCancelKeyRequested) }) { Text(stringResource(R.string.confirm)) }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.sendEvent(OnDismissDialog) }) { Text(stringResource(R.string.cancel)) }
                }
            )
        }
    }
}

/** One row of the screen: its label, and at the end what [content] draws. */
@Composable
private fun AccountSettingRow(label: String, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingMedium8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width that content leaves, which pushes content to
        // the end of the row.
        Text(text = label, modifier = Modifier.weight(1f), color = AppTheme.colors.text, style = AppTheme.typography.bodyStyle)
        content()
    }
}

/**
 * Value text of a row, drawn in the theme's hint colour so it stands apart from the label.
 */
@Composable
private fun AccountSettingValue(value: String) {
    Text(text = value, color = AppTheme.colors.hint, style = AppTheme.typography.bodyStyle)
}

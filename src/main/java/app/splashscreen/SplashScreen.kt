/*
 * Drives the splash from two launch effects over one view model. The first either sends OnGetData
 * at once or asks Play for update info and hands it to UpdateInfoCallback, which is built with an
 * InAppUpdateState and a ContinueAction over the same view model. The second routes once by
 * current user and subscription when state.loading turns false. Meanwhile the column shows the two
 * titles.
 */
package app.splashscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.activity.ContextAction
import app.splash.StringLabelContent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.InAppUpdateState
import com.google.firebase.messaging.r_2
import com.talravia.dalvivio.features.splash.presentation.SplashViewModel
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import flow.ContinueAction
import shared.UpdateTypeCallback
import splash.OnGetData

/**
 * The splash: the app's titles while Play's update check runs and the view model loads its data,
 * then the route its code decides: a new user to sign-in, a subscribed user to the main screen,
 * any other signed-in user to the subscriptions.
 */
@Composable
fun SplashScreen(
    appUpdatesManager: r_2?,
    onOpenMain: () -> Unit,
    onOpenAuthentication: () -> Unit,
    onOpenIntro: () -> Unit,
    onOpenSubscription: () -> Unit,
    viewModel: SplashViewModel = hiltViewModel(),
    networkStateManager: NetworkStateManager
) {
    val state = viewModel.state.value
    // Keyed on Unit, so this effect starts once when the splash enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        // The safe cast yields null both when appUpdatesManager is null and when its member is not
        // an AppUpdateManager; in both cases Play is skipped and loading starts at once.
        val updateManager = appUpdatesManager?.b as? AppUpdateManager
        if (updateManager == null) {
            viewModel.handleEvent(OnGetData)
        } else {
            // A failed check (no Play store, no network) goes on as if no update were available.
            val updateState = InAppUpdateState(appUpdatesManager.a, updateManager)
            // UpdateInfoCallback casts its four values by position, so this order (state, context
            // action, type callback, continue action) must match its casts, or the first call
            // throws ClassCastException.
            val onInfo = UpdateInfoCallback(
                updateState, ContextAction(updateManager), UpdateTypeCallback(updateState), ContinueAction(viewModel)
            )
            updateManager.appUpdateInfo
                .addOnSuccessListener { info: AppUpdateInfo -> onInfo.invoke(info) }
                .addOnFailureListener { viewModel.handleEvent(OnGetData) }
        }
    }
    LaunchedEffect(state.loading) {
        if (!state.loading) {
            when {
                viewModel.apiService.getCurrentUser() == null -> onOpenAuthentication()
                viewModel.isSubscribed() -> onOpenMain()
                else -> onOpenSubscription()
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StringLabelContent.TITLE.invoke()
        StringLabelContent.ALT_TITLE.invoke()
    }
}

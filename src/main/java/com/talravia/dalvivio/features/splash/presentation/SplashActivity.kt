package com.talravia.dalvivio.features.splash.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.r_2
import dagger.hilt.android.AndroidEntryPoint
import app.splash.SplashContent
import com.talravia.dalvivio.HiltComponentActivity
import com.talravia.dalvivio.commons.worker.RefreshTokenWorker
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import javax.inject.Inject
import splash.OnGetData

@SuppressLint
@AndroidEntryPoint
class SplashActivity : HiltComponentActivity(7) {

    var appUpdatesManager: r_2? = null

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the window is set up before any content
        // is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The update helper holds this activity and a Play update manager, so it must not outlive
        // the activity.
        val manager = r_2()
        manager.a = this
        val updateManager = AppUpdateManagerFactory.create(this)
        manager.b = updateManager
        appUpdatesManager = manager
        // The token the splash stores is renewed in the background from then on.
        RefreshTokenWorker.schedule(this)

        val state = viewModel.state.value
        setContent {
            SplashContent(this, 1).invoke()
        }
    }

    /** Confirming the update prompt goes on to load the splash's data. */
    fun onConfirm() {
        viewModel.handleEvent(OnGetData)
    }

    /** Cancelling the update prompt closes the app. */
    fun onCancel() {
        finish()
    }

    /** Dismissing the update prompt closes the app, as cancelling does. */
    fun onDismiss() {
        finish()
    }

    /**
     * The splash finishes as soon as it leaves the foreground, so back navigation never returns to
     * it.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }
}

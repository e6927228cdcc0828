package com.talravia.dalvivio.features.splash.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.r_2
import dagger.hilt.android.AndroidEntryPoint
import di.SplashDependencies
import javax.inject.Inject

@SuppressLint
@AndroidEntryPoint
class SplashActivity : ComponentActivity() {

    private var appUpdateHelper: r_2? = null

    @Inject
    lateinit var dependencies: SplashDependencies

    private val viewModel: SplashViewModel by viewModels()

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
        appUpdateHelper = manager

        val state = viewModel.state.value
        setContent {
            SplashScreen(viewModel = viewModel)
        }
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

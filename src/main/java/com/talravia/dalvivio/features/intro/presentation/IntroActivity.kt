/*
 * Hosts the intro screen. It turns off fitting the window to the system bars, sends a load event
 * to the view model, and then renders the intro composable inside the app theme.
 */
package com.talravia.dalvivio.features.intro.presentation

import com.talravia.dalvivio.HiltComponentActivity

import intro.LoadIntroEvent

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.intro.ui.IntroScreenContent
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : HiltComponentActivity(5) {

    val viewModel: IntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // This runs on every onCreate, so a recreated activity sends the load event again to the
        // retained view model.
        viewModel.sendEvent(LoadIntroEvent)

        setContent {
            DalvivioAppTheme {
                IntroScreenContent(activity = this)
            }
        }
    }


}

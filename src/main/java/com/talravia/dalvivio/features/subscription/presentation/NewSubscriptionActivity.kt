/*
 * Shows the DCP packages list screen in Compose, drawing edge to edge, and passes it the
 * PreferencesHelper that Hilt injects.
 */
package com.talravia.dalvivio.features.subscription.presentation

import com.talravia.dalvivio.HiltAppCompatActivity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewSubscriptionActivity : HiltAppCompatActivity(8) {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects preferencesHelper during super.onCreate, so this call must come before the
        // field is read below.
        super.onCreate(savedInstanceState)
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { DcpPackagesListScreen(preferencesHelper) }
    }

}

/*
 * Hosts the main app. It applies the stored language to the base context, asks for notification
 * permission where the platform requires it, and renders the bottom-navigation UI as
 * authenticated. When the running activity receives a new intent, its "id" extra is passed to a
 * callback held in the companion object. The locale is wrapped in attachBaseContext, before
 * onCreate runs, so resources resolve in the chosen language from the start.
 */
package com.talravia.dalvivio.features.main_app

import com.talravia.dalvivio.HiltComponentActivity

import app.prefs.PreferencesHelperImp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.data.MainApiService
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme
import com.talravia.dalvivio.utils.extensions.updateBaseContextLocale
import app.navigation2.BottomNavigationUi

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : HiltComponentActivity(6) {
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var mainApiService: MainApiService

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the stored language's locale, before any resources load.
        super.attachBaseContext(newBase?.let {
            // A preferences reader is built directly from the incoming context, because field
            // injection only happens later, during onCreate.
            val language = PreferencesHelperImp(it).languageCode
            updateBaseContextLocale(language, it)
        })
    }

    companion object {
        /**
         * The callback lives in the companion object, so it is shared by all instances and
         * outlives any single activity. Code elsewhere sets it to receive IDs from onNewIntent.
         */
        var onIntentCallback: ((String?) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The runtime request is made only on API 33 (TIRAMISU) and above.
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 1002 is the request code that the permission result comes back with.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1002
                )
            }
        }
        setContent {
            DalvivioAppTheme {
                // authenticated is always passed as true here.
                BottomNavigationUi(mainActivity = this).appContent(authenticated = true)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // Update the stored intent

        // receivedId is null when the intent has no "id" extra, and the callback is still invoked
        // with that null.
        val receivedId = intent.getStringExtra("id") // Extract content ID
        Log.d("onNewIntent", "Received content ID: $receivedId")

        // Forward the ID to the registered callback, if any
        onIntentCallback?.invoke(receivedId)
    }


    /**
     * A new ACTION_VIEW intent with no data is created for each activity instance.
     */
    val viewIntent = Intent(Intent.ACTION_VIEW)
}

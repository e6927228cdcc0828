/*
 * Hosts the subscription-cancel verification screen as a Hilt entry-point activity. On creation it
 * lets content draw edge to edge and hands the window to a Compose content block. A companion-held
 * subscription id is shared mutable state that any code can set or read, and it outlives any
 * single activity instance.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation

import com.talravia.dalvivio.HiltAppCompatActivity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import verification.cancel.compose.VerifyCancelComposables

@AndroidEntryPoint
class VerifyCancelSubscriptionActivity : HiltAppCompatActivity(10) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false stops the decor from fitting system windows, so Compose content extends
        // under the status and navigation bars and must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The screen's whole UI comes from VerifyCancelComposables.DefaultContent.
        setContent(content = VerifyCancelComposables.DefaultContent)
    }

    companion object {
        /**
         * Process-wide and nullable: it stays null until some caller assigns it, and it keeps its
         * value across activity recreation.
         */
        var subscriptionId: String? = null
    }

}

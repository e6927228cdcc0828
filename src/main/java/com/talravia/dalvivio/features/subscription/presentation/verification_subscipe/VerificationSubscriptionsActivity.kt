/*
 * Shows the subscription verification screen edge to edge, starting the Play services SMS
 * Retriever before composing it.
 */
package com.talravia.dalvivio.features.subscription.presentation.verification_subscipe

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.talravia.dalvivio.HiltAppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationSubscriptionsActivity :
    HiltAppCompatActivity(13) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With false, content draws behind the system bars and has to apply insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)


        // The retriever waits up to five minutes for one matching SMS.
        SmsRetriever.getClient(this).startSmsRetriever()




        setContent {
            VerificationSubscriptionsContent(activity = this)
        }
    }

}

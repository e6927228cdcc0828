package com.talravia.dalvivio.features.subscription.presentation.verification_subscipe

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.android.billingclient.api.x_2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationSubscriptionsActivity :
    AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws edge to edge behind the system bars, so the content must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)


        x_2(this).D()




        setContent {
            VerificationSubscriptionsContent(activity = this)
        }
    }

}

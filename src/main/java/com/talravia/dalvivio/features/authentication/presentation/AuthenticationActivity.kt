/*
 * Hosts the authentication screen and passes one-time codes from SMS into smsDetector. onCreate
 * builds smsDetector, registers its receiver for the Play services SMS_RETRIEVED broadcast, starts
 * SMS user consent and then sets the Compose content. A result for request code 1462 brings the
 * message text back, and its digits are written into smsDetector. onDestroy unregisters the same
 * receiver.
 */
package com.talravia.dalvivio.features.authentication.presentation

import com.talravia.dalvivio.HiltComponentActivity

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.internal.play_billing.h_2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthenticationActivity : HiltComponentActivity(2) {

    lateinit var smsDetector: h_2
    private var authType: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1462 && resultCode == RESULT_OK) {
            // A missing intent or extra gives an empty message, so an empty string is written
            // below.
            val message = data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: ""
            // Every digit is kept in order and all other characters are dropped: "Code: 4821"
            // becomes "4821".
            val number = message.filter { it.isDigit() }
            smsDetector.c.value = number
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        authType = intent.getStringExtra("ARG_AUTH_TYPE") ?: "REGISTER"
        smsDetector = h_2(this)
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        val receiver = smsDetector.d
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission argument limits senders to apps holding the Play services SEND
            // permission, and the exported flag lets that other app's broadcast reach the
            // receiver.
            registerReceiver(
                receiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                RECEIVER_EXPORTED
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(
                receiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
        }
        // Ask Play services to deliver the next verification SMS after the user consents
        val consentTask = SmsRetriever.getClient(this).startSmsUserConsent(null)
        consentTask.addOnSuccessListener { }
        consentTask.addOnFailureListener { }
        setContent { AuthenticationContent(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; smsDetector is lateinit, so this relies on
        // onCreate having assigned it.
        smsDetector.b.unregisterReceiver(smsDetector.d)
    }
}

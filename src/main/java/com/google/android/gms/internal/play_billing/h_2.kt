/*
 * Links Play services' SMS User Consent flow to the sign-in screen. The receiver filters and
 * unpacks the retrieval broadcast and, on success, starts the consent prompt from the held
 * activity, so the prompt's result arrives in that activity's result callback. Because c is
 * Compose state, writing the code there recomposes whatever reads it.
 */
package com.google.android.gms.internal.play_billing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * The sign-in screen's SMS code detector: its receiver (d) takes the Play services broadcast of a
 * retrieved verification SMS and shows the user-consent prompt with request code 1462; the
 * activity (b) puts the code read from the accepted message into c.
 */
class h_2(@JvmField val b: Activity) {

    /** The digits of the last consented verification SMS; empty until one arrives. */
    @JvmField
    val c: MutableState<String> = mutableStateOf("")

    @JvmField
    val d: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action reaching this receiver is ignored.
            if (intent.action != "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") return
            val extras = intent.extras ?: return
            // A missing status, or one of another type, ends handling quietly.
            @Suppress("DEPRECATION")
            val status = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status ?: return
            // Only SUCCESS is handled; a timeout or any other status leaves the code to be typed.
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                @Suppress("DEPRECATION")
                val consentIntent: Intent? = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                // No consent intent in the extras means no prompt is shown.
                if (consentIntent != null) {
                    // If no activity can show the prompt, the exception is dropped and c keeps its
                    // last value.
                    try {
                        @Suppress("DEPRECATION")
                        b.startActivityForResult(consentIntent, 1462)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }
}

/*
 * Reads the network country code in lowercase, but only on devices that report telephony hardware.
 */
package com.talravia.dalvivio.view.splash

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

class TelephonyManagerAccess(val context: Context) {

    private var telephonyManager : TelephonyManager? = null
    /**
     * Without the telephony feature the manager stays null, and every lookup returns null.
     */
    init {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }
    }

    fun getNetworkCountryIso() : String?{
        // For example, a network ISO of "US" is returned as "us".
        val value = telephonyManager?.networkCountryIso?.lowercase()
        return value
    }
}

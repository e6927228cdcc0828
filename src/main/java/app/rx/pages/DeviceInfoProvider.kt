/*
 * Reads ANDROID_ID from secure settings, and a null result becomes an empty string. The kind value
 * only marks the use and does not change the lookup.
 */
package app.rx.pages

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Gives the view models this device's id (kind 0) and the network interceptor its context (kind 1).
 */
class DeviceInfoProvider(val context: Context, val kind: Int) {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

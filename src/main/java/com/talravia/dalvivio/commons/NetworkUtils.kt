/*
 * Reads connectivity through ConnectivityManager's deprecated active network info. A null context,
 * a missing service or no active network all give false.
 */
package com.talravia.dalvivio.commons

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network right now; false without a context.
 */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

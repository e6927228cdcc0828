/*
 * Decides subscriber validity by comparing the current time with the expiry timestamp kept by the
 * preferences helper, parsing both with the same date pattern.
 */
package com.talravia.dalvivio.payment

import android.text.TextUtils

import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppSubscription : Subscription {
    override fun isUserValidSubscriber(preferencesHelper: PreferencesHelper): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        val latestDate = simpleDateFormat.format(Date())
        // Formatting and then parsing the current time drops milliseconds, so both dates share the
        // pattern's precision.
        val d1: Date? = simpleDateFormat.parse(latestDate)
        val d2: Date? = if (!TextUtils.isEmpty(preferencesHelper.getBundle())) {
            preferencesHelper.getBundle()?.let { simpleDateFormat.parse(it) }
        } else null
        // The subscription is valid while the stored bundle expiry lies in the future.
        if (d2 != null) return d1?.before(d2) ?: false
        // An empty or missing stored value counts as not subscribed.
        return false
    }
}

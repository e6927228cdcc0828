/*
 * Reads a typed Parcelable extra from an intent, using the class-based lookup from API 33 on, and
 * returns null when the intent has no extras.
 */
package com.peldalio.sdk.android.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Intent.getParcelableExtraOrNull(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        extras?.getParcelable(key, T::class.java)
    } else {
        extras?.getParcelable(key)
    }
}

/*
 * Enumerates two supported methods, usable as Parcelable and as kotlinx-serialization values.
 */
package com.peldalio.sdk.android.googlePay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class SupportedMethods() : Parcelable {
    PAN_ONLY,
    CRYPTOGRAM_3DS
}

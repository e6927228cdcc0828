/*
 * Parcelable flow kind that decides whether the payment or payout activity is launched.
 */
package com.peldalio.sdk.android.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IntentType : Parcelable {
    Payment,
    Payout
}

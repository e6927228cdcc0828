/*
 * Card network constants, serializable and parcelable so they can be encoded or passed through
 * Android bundles.
 */
package com.peldalio.sdk.android.googlePay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class AllowedCards : Parcelable {
  AMEX,
  DISCOVER,
  INTERAC,
  JCB,
  MASTERCARD,
  VISA,
}

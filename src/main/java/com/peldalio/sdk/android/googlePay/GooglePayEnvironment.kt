/*
 * Pairs the test and production Google Pay environments with their WalletConstants integer codes,
 * and can be serialized or parcelled.
 */
package com.peldalio.sdk.android.googlePay

import android.os.Parcelable
import com.google.android.gms.wallet.WalletConstants
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class GooglePayEnvironment(val value: Int) : Parcelable {
  TEST(WalletConstants.ENVIRONMENT_TEST),
  PRODUCTION(WalletConstants.ENVIRONMENT_PRODUCTION),
}

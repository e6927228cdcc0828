/*
 * Wraps a single required flag, sent under the use_wallet key, that kotlinx.serialization can
 * encode and that can be parceled between Android components.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UseSelfWalletRequest(
    @SerialName("use_wallet")
    val useWallet: Boolean,
): Parcelable

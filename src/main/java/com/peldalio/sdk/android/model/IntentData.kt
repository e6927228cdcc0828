/*
 * Holds one intent's data so it can be decoded from JSON with kotlinx.serialization and passed
 * between Android components as a Parcelable.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.IntentStatus
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any key still decodes. Only expirationDate and
 * isLive are renamed to snake_case; the other keys, such as totalDiscount, must match the property
 * names exactly.
 */
@Serializable
@Parcelize
data class IntentData(
    val amount: AmountData? = null,
    val secret: String? = null,
    @SerialName("expiration_date")
    val expirationDate: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    val id: String? = null,
    val status: IntentStatus? = null,
    val fees: List<FeeItem>? = null,
    val totalDiscount: String? = null,
    val subtotalAmount: String? = null
) : Parcelable

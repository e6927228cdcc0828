/*
 * Holds a payout intent that kotlinx.serialization reads from snake_case JSON keys and that
 * Android can pass between components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.IntentStatus
import com.peldalio.shared.datasource.network.model.payment.IntentMethodItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to it instead of failing; isLive and
 * formOnly default to false, while the other optional values default to null.
 */
@Serializable
@Parcelize
data class PayoutIntentData(
    val amount: Double? = null,
    @SerialName("amount_currency") val amountCurrency: String? = null,
    @SerialName("is_live") val isLive: Boolean? = false,
    @SerialName("max_payout_amount") val maxPayoutAmount: Double? = null,
    val id: String? = null,
    val secret: String? = null,
    @SerialName("form_only") val formOnly: Boolean? = false,
    @SerialName("payout_methods") val payoutMethods: List<IntentMethodItem>? = null,
    val status: IntentStatus? = null,
    @SerialName("hide_amount_sidebar") val hideAmountSidebar: Boolean? = null,
    @SerialName("hide_header") val hideHeader: Boolean? = null,
) : Parcelable

/*
 * Carries an amount whose fields are all optional and default to null, so JSON missing any key
 * still decodes; the JSON key max_payout_amount is read into maxPayoutAmount.
 */
package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AmountData(
    val value: String? = null,
    val formatted: Double? = null,
    val currency: String? = null,
    @SerialName("max_payout_amount") val maxPayoutAmount: Double? = null,
) : Parcelable

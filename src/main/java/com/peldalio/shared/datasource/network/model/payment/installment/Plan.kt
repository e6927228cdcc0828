package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One installment plan as the gateway lists it: its id, period, rate, monthly amount and fees. */
@Parcelize
@Serializable
data class Plan(
    val id: String? = null,
    @SerialName("installment_period")
    val installmentPeriod: Int? = null,
    @SerialName("interest_rate")
    val interestRate: Double? = null,
    @SerialName("amount_per_month")
    val amountPerMonth: String? = null,
    @SerialName("upfront_fees")
    val upfrontFees: Double? = null,
) : Parcelable

package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** An installment plan as the SDK offers it: id, period, rate, monthly amount, fees, issuer code. */
@Parcelize
@Serializable
data class InstallmentPlan(
    val installmentId: String? = null,
    val installmentValue: Int? = null,
    val interestRate: Double? = null,
    val amountPerMonth: AmountData? = null,
    val upfrontFees: Double? = null,
    val issuerCode: String? = null,
) : Parcelable

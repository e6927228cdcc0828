package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The installment plan chosen for a payment: the plan's id and its issuer's code, as sent. */
@Parcelize
@Serializable
data class InstallmentPlanData(
    val id: String? = null,
    val issuerCode: String? = null,
) : Parcelable

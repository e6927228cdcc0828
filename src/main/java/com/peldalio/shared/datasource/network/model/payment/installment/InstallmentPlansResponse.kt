/*
 * The top-level installment plans response wraps optional plan data and a status, and each is null
 * when absent from the JSON.
 */
package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class InstallmentPlansResponse(
    val data: InstallmentPlansResponseData? = null,
    val status: Status? = null
) : Parcelable

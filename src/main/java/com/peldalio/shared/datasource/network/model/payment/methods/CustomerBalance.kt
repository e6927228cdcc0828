package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A balance the customer can pay from (the self-serve wallet): its amount, method, icon and whether it is chosen. */
@Parcelize
@Serializable
data class CustomerBalance(
    val amount: Double? = null,
    val method: String? = null,
    val icon: String? = null,
    val isChecked: Boolean = false,
) : Parcelable

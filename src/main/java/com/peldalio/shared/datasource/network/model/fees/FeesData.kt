package com.peldalio.shared.datasource.network.model.fees

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Definition for the Fees data
 */
@Serializable
@Parcelize
data class FeesData(
    val amount: String? = null,
    val fees: List<FeeItem>? = null
) : Parcelable

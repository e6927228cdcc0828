package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Optional ids are left out of the encoded form whenever they are null.
@OptIn(ExperimentalSerializationApi::class)
@Parcelize
@Serializable
data class SubmitCardCVV(
    val cvv: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("installment_id") val installmentPlanID: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("issuer_code") val issuerCode: String? = null,
) : Parcelable

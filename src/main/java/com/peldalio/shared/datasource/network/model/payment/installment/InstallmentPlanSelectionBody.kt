/*
 * A serializable, parcelable request body that names the chosen installment plan by id and, when
 * known, its issuer code.
 */
package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is an experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Parcelize
data class InstallmentPlanSelectionBody(
    @SerialName("installment_id")
    val installmentId: String? = null,
    // Only written when set, even if the encoder asks for defaults
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("issuer_code")
    val issuerCode: String? = null,
) : Parcelable

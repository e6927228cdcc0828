/*
 * Carries an optional issuer code, read from the issuer_code JSON key and parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the key is missing, issuerCode decodes to null.
 */
@Serializable
@Parcelize
data class ProviderRelatedFields(
    @SerialName("issuer_code") val issuerCode: String? = null,
) : Parcelable

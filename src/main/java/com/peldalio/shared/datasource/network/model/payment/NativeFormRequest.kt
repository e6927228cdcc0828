/*
 * Carries card, billing and shipping field maps plus embedded vault data as one request body,
 * serialized with snake_case JSON keys and parcelable for passing between Android components.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.vault.VaultData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a no-argument instance holds empty maps and a default
 * VaultData.
 */
@Serializable
@Parcelize
data class NativeFormRequest(
    @SerialName("card_fields")
    val cardFields: Map<String, String> = emptyMap(),

    @SerialName("billing_fields")
    val billingData: Map<String, String> = emptyMap(),

    @SerialName("shipping_fields")
    val shippingFields: Map<String, String> = emptyMap(),

    @SerialName("card_embed")
    val vaultData: VaultData = VaultData()
): Parcelable

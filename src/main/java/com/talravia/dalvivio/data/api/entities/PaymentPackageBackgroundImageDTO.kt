/*
 * Holds three optional image strings for a payment package; each is nullable, so a missing JSON
 * key simply leaves null.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class PaymentPackageBackgroundImageDTO(
    @SerializedName("backgroundImage")
    val backgroundImage: String?,
    @SerializedName("aboveBackground")
    val aboveBackground: String?,
    @SerializedName("logo")
    val logo: String?
)

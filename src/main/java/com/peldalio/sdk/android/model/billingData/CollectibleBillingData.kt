/*
 * Lists collectible billing fields; serialization writes EMAIL as "email".
 */
package com.peldalio.sdk.android.model.billingData

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CollectibleBillingData {
    @SerialName("email")
    EMAIL,
}

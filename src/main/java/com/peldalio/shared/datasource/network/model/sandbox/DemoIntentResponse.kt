/*
 * Pairs the demo intent data with a status; each is null when absent from decoded input.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.serialization.Serializable

@Serializable
data class DemoIntentResponse(
    val data: DemoIntentData? = null,
    val status: Status? = null
)

package com.peldalio.shared.datasource.network.model

import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.serialization.Serializable

/** An answer that carries only its status (code and message), as deleting a saved card gives. */
@Serializable
data class StatusResponse(
    val status: Status? = null,
)

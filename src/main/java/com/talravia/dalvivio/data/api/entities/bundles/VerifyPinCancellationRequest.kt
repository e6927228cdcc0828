/*
 * Mutable request carrying a subscriber id and PIN code, both nullable.
 */
package com.talravia.dalvivio.data.api.entities.bundles

import androidx.annotation.Keep

@Keep
class VerifyPinCancellationRequest (
    var subscriberId : String? = null,
    var pinCode : String? = null
)

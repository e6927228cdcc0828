/*
 * Request pairing a subscriber ID with a PIN code, both nullable.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription

import androidx.annotation.Keep

@Keep
data class VerifyPinCancellationRequest (
    var subscriberId: String?,
    var pinCode: String?
)

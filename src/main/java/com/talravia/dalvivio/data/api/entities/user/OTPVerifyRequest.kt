/*
 * Request body carrying a phone number, verification type and PIN code for OTP verification.
 */
package com.talravia.dalvivio.data.api.entities.user

import androidx.annotation.Keep

@Keep
class OTPVerifyRequest(
    var msisdn: String = "",
    var verificationType: String = "",
    var pinCode: String = ""
)

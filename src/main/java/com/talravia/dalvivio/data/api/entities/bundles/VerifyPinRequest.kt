/*
 * PIN verification request carrying package, subscriber and contract identifiers plus IP address
 * and language; only verificationType defaults to "1" rather than null.
 */
package com.talravia.dalvivio.data.api.entities.bundles

import androidx.annotation.Keep

@Keep
class VerifyPinRequest (
    var packageId: String? = null,
    var msisdn: String? = null,
    var operatorCode: String? = null,
    var pinCode: String? = null,
    var subscriptionContractId: String? = null,
    var subscriberId: String? = null,
    var ipAddress: String? = null,
    var verificationType: String? = "1",
    var language: String? = null
)

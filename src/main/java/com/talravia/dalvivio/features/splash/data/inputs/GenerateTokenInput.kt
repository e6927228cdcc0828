/*
 * Token request body: an HMAC message plus the timestamp it was built from.
 */
package com.talravia.dalvivio.features.splash.data.inputs

import androidx.annotation.Keep

@Keep
data class GenerateTokenInput(
    var message: String,
    val timestamp: String
)

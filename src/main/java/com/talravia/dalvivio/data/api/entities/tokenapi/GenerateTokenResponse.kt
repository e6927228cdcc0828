/*
 * Holds a returned token and its validity period as an unparsed string.
 */
package com.talravia.dalvivio.data.api.entities.tokenapi

data class GenerateTokenResponse(
        val token: String,
        val validityPeriod: String
)

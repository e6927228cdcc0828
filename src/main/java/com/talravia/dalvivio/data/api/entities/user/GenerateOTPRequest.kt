/*
 * Only language has no default, so every caller must supply it.
 */
package com.talravia.dalvivio.data.api.entities.user

class GenerateOTPRequest(
        var msisdn: String = "",

        var language: String,

        var verificationType: String = "",

        var hash: String = "!DALVIVIO!")

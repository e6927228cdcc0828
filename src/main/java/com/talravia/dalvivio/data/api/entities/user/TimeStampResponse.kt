package com.talravia.dalvivio.data.api.entities.user

import androidx.annotation.Keep

/**
 * The server's current time, used to sign the token request; value is empty when the server has
 * none to give.
 */
@Keep
data class TimeStampResponse(val value: String)

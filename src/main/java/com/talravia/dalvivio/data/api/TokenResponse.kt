package com.talravia.dalvivio.data.api

import androidx.annotation.Keep

/**
 * The payment key token the backend issues for a credit package.
 */
@Keep
data class TokenResponse(val token: String?)

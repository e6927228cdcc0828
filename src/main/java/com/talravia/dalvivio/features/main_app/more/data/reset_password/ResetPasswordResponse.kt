/*
 * Reset-password reply holding a nullable result and a non-null message.
 */
package com.talravia.dalvivio.features.main_app.more.data.reset_password

import androidx.annotation.Keep

@Keep
data class ResetPasswordResponse(
    val result: String?,
    val message: String,
)

/*
 * Request body carrying the old and new password for a password reset.
 */
package com.talravia.dalvivio.features.main_app.more.data.reset_password

import androidx.annotation.Keep

@Keep
data class ResetPasswordRequest(
    val oldPassword: String?,
    val newPassword: String?,
)

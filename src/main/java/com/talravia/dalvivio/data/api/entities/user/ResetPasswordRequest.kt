/*
 * Request body holding only the new password for a password reset.
 */
package com.talravia.dalvivio.data.api.entities.user

import androidx.annotation.Keep

@Keep
class ResetPasswordRequest(

    var newPassword: String = ""
)

/*
 * Pairs an old and a new password string in one immutable value object.
 */
package com.talravia.dalvivio.data.api

data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)

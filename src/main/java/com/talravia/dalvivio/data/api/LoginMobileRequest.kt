/*
 * Login credentials whose type code defaults to "3", not "2".
 */
package com.talravia.dalvivio.data.api

data class LoginMobileRequest(
    val userName: String,
    val password: String,
    val type: String = "3"
)

/*
 * Serializable bundle of a user and a token, either of which may be absent.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationData(
    val user: User? = null,
    val token: AuthToken? = null,
)

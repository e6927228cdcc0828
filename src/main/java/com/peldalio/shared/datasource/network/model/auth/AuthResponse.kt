/*
 * The login answer is nested; every field defaults to null, so missing keys decode without
 * failing.
 */
package com.peldalio.shared.datasource.network.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer to users/login: the signed-in user and the token pair, under data. */
@Serializable
data class AuthResponse(
    val data: AuthResponseData? = null,
)

@Serializable
data class AuthResponseData(
    val user: AuthUser? = null,
    val token: AuthResponseToken? = null,
)

/**
 * Only the two flags map snake_case keys; the other fields use their Kotlin names as keys.
 */
@Serializable
data class AuthUser(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("is_superuser")
    val isSuperuser: Boolean? = null,
    @SerialName("is_org_admin")
    val isOrgAdmin: Boolean? = null,
)

/**
 * Either token may be absent.
 */
@Serializable
data class AuthResponseToken(
    val access: String? = null,
    val refresh: String? = null,
)

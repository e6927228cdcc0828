package com.peldalio.sdk.android.network.model

import kotlinx.serialization.Serializable

/**
 * The signed-in user in AuthenticationData, copied from the shared auth response; every field may
 * be absent.
 */
@Serializable
data class User(
    val isSuperuser: Boolean? = null,
    val name: String? = null,
    val id: String? = null,
    val email: String? = null,
    val isOrgAdmin: Boolean? = null,
)

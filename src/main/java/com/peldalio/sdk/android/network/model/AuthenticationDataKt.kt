/*
 * Maps a shared AuthResponse into AuthenticationData, copying the user and token fields one by one
 * into the SDK's own User and AuthToken types and leaving absent parts null.
 */
package com.peldalio.sdk.android.network.model

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

/**
 * Returns null when the response has no data at all; if data exists but lacks a user or token,
 * those fields are null instead.
 */
internal fun AuthResponse.toAuthData() =
    AuthenticationData(
        user =
            if (this.data?.user != null) {
                User(
                    isSuperuser = this.data?.user?.isSuperuser,
                    name = this.data?.user?.name,
                    id = this.data?.user?.id,
                    email = this.data?.user?.email,
                    isOrgAdmin = this.data?.user?.isOrgAdmin,
                )
            } else {
                null
            },
        token =
            if (this.data?.token != null) {
                AuthToken(
                    access = this.data?.token?.access,
                    refresh = this.data?.token?.refresh,
                )
            } else {
                null
            },
    ).takeIf { this.data != null }

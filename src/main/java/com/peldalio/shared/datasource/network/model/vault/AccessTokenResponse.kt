/*
 * Wraps the token payload under a data field that may decode to null.
 */
package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AccessTokenResponse(
    val data: AccessTokenData?
) : Parcelable

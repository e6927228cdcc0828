/*
 * Holds an access token read from the JSON key access_token, and defaults to null when that key is
 * missing.
 */
package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AccessTokenData(
    @SerialName("access_token")
    val accessToken: String? = null
) : Parcelable

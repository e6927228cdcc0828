/*
 * Holds an optional redirect URL and strategy from snake_case JSON; either may be absent and then
 * stays null.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Redirect(
    @SerialName("redirect_url") val redirectUrl: String? = null,
    @SerialName("redirect_strategy") val redirectStrategy: String? = null,
) : Parcelable

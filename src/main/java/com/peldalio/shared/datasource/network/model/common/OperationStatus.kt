/*
 * Carries an operation's status as five nullable strings keyed by their JSON names; created stays
 * raw text, and any absent key decodes to null.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OperationStatus(
    @SerialName("code")
    val code: String? = null,
    @SerialName("created")
    val created: String? = null,
    @SerialName("id")
    val id: String? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("value")
    val value: String? = null,
) : Parcelable

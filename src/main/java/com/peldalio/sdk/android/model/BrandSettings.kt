package com.peldalio.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let one instance travel as JSON and inside Android Bundles; every field
 * defaults to null, so missing keys still deserialize.
 */
@Serializable
@Parcelize
data class BrandSettings(
    val brandPrimaryColor: String? = null,
    val brandAccentColor: String? = null,
    val icon: String? = null,
    val privacyPolicy: String? = null,
    val termsOfService: String? = null,
    val hideHeader: Boolean? = null,
    val hideAmountSidebar: Boolean? = null,
) : Parcelable

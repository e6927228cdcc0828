/*
 * Holds branding and display settings decoded from JSON by kotlinx.serialization, mapping
 * snake_case keys to properties, and is parcelable so it can travel in Android bundles.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the JSON decode to null instead of failing.
 */
@Serializable
@Parcelize
data class BrandSettingsModel(
    @SerialName("brand_primary_color")
    val brandPrimaryColor: String? = null,
    @SerialName("brand_accent_color")
    val brandAccentColor: String? = null,
    @SerialName("icon")
    val icon: String? = null,
    @SerialName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerialName("terms_of_service")
    val termsOfService: String? = null,
    @SerialName("hide_header")
    val hideHeader: Boolean? = null,
    @SerialName("hide_amount_sidebar")
    val hideAmountSidebar: Boolean? = null,
) : Parcelable

/*
 * Holds brand colours, icon and policy links decoded by kotlinx.serialization from snake_case JSON
 * keys, and can be parcelled between Android components.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON decodes to null rather than
 * failing.
 */
@Serializable
@Parcelize
data class BrandSettingsData(
    @SerialName("brand_primary_color") val brandPrimaryColor: String? = null,
    @SerialName("brand_accent_color") val brandAccentColor: String? = null,
    @SerialName("icon") val icon: String? = null,
    @SerialName("privacy_policy") val privacyPolicy: String? = null,
    @SerialName("terms_of_service") val termsOfService: String? = null
) : Parcelable

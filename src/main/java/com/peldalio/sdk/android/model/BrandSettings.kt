/*
 * Holds optional branding settings that can be serialized and passed in an Android Parcel, and
 * builds them from the network model.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an omitted key or argument leaves that setting unset.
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

/**
 * Copies all seven fields unchanged, so nulls from the network model pass straight through.
 */
internal fun com.peldalio.shared.datasource.network.model.BrandSettingsModel.toBrandSettings() = BrandSettings(
    brandPrimaryColor = brandPrimaryColor,
    brandAccentColor = brandAccentColor,
    icon = icon,
    privacyPolicy = privacyPolicy,
    termsOfService = termsOfService,
    hideHeader = hideHeader,
    hideAmountSidebar = hideAmountSidebar,
)

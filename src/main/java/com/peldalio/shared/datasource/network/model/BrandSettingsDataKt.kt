@file:JvmName("BrandSettingsDataKt")

package com.peldalio.shared.datasource.network.model

/**
 * The two capture and authentication flags are absent from the network data, so callers must
 * supply them; null passes through unchanged.
 */
fun BrandSettingsData.toModel(
    directCaptureSupported: Boolean?,
    mobileNumberAuthenticationSupported: Boolean?
) = BrandSettingsModel(
        brandPrimaryColor = brandPrimaryColor,
        brandAccentColor = brandAccentColor,
        icon = icon,
        privacyPolicy = privacyPolicy,
        termsOfService = termsOfService,
        directCaptureSupported = directCaptureSupported,
        mobileNumberAuthenticationSupported = mobileNumberAuthenticationSupported
    )

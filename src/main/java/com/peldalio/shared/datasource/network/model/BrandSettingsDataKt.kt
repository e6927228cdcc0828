@file:JvmName("BrandSettingsDataKt")

package com.peldalio.shared.datasource.network.model

/**
 * The header and amount-sidebar flags are absent from the network data, so callers must
 * supply them; null passes through unchanged.
 */
fun BrandSettingsData.toModel(
    hideHeader: Boolean?,
    hideAmountSidebar: Boolean?
) = BrandSettingsModel(
        brandPrimaryColor = brandPrimaryColor,
        brandAccentColor = brandAccentColor,
        icon = icon,
        privacyPolicy = privacyPolicy,
        termsOfService = termsOfService,
        hideHeader = hideHeader,
        hideAmountSidebar = hideAmountSidebar
    )

/*
 * Serializable, mutable holder of a bundle package, payment flag and subscription contract id,
 * each defaulting to null.
 */
package com.talravia.dalvivio.view.more.settings

import com.talravia.dalvivio.data.api.entities.bundles.BundlesPackage

import java.io.Serializable

data class SettingsDataHolder(
        var bundlesPackage: BundlesPackage? = null,
        var hasPayment: Boolean? = null,
        var subscriptionContractId: String? = null
) : Serializable

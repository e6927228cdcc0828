/*
 * Offer lookup request keyed by subscriber, device identifier and geographic name.
 */
package com.talravia.dalvivio.data.api

data class OfferDataRequest(
    val subscriberId: String,
    val uniqueDeviceId: String,
    val geoName: String,
)

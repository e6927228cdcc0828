/*
 * Wraps a single geoName string in an immutable value object.
 */
package com.talravia.dalvivio.data.api

data class GeoNameResponse(
    val geoName: String
)

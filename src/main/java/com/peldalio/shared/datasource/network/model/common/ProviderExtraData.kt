/*
 * Holds provider location data decoded with kotlinx.serialization and passed between Android
 * components as a Parcelable; absent fields stay null.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * stateCity also accepts the JSON keys "state_city" and "country_state".
 */
@Serializable
@Parcelize
data class ProviderExtraData(
    @JsonNames("state_city", "country_state")
    val stateCity: Map<String, List<String>>? = null,
    @SerialName("state_city_area")
    val stateCityArea: Map<String, State>? = null
) : Parcelable

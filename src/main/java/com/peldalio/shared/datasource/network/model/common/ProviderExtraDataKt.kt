/*
 * Turns provider location data into OptionItem lists for state, city and area pickers, and each
 * option uses its map key as both label and value. Two functions read the flat stateCity map, and
 * three read the nested stateCityArea tree. Missing data gives empty results, never null.
 */
package com.peldalio.shared.datasource.network.model.common

import com.peldalio.shared.datasource.network.model.payment.billingfields.OptionItem

internal fun ProviderExtraData.getStateOptionsFromStateCity(): List<OptionItem> {
    val options = mutableListOf<OptionItem>()
    this.stateCity?.keys?.forEach { stateKey ->
        options.add(OptionItem(label = stateKey, value = stateKey))
    }
    return options
}

internal fun ProviderExtraData.getStateCityOptionMapFromStateCity(): Map<String, List<OptionItem>> {
    val map = mutableMapOf<String, List<OptionItem>>()
    // A state whose city list is null still gets an entry that maps to an empty list.
    this.stateCity?.keys?.forEach { stateKey ->
        map.put(
            key = stateKey,
            value = this.stateCity[stateKey]?.map { cityKey ->
                OptionItem(label = cityKey, value = cityKey)
            } ?: emptyList()
        )
    }
    return map
}

internal fun ProviderExtraData.getStateOptions(): List<OptionItem> {
    return this.stateCityArea?.keys?.map { stateKey ->
        OptionItem(label = stateKey, value = stateKey)
    } ?: emptyList()
}

internal fun ProviderExtraData.getStateCitiesOptions(): Map<String, List<OptionItem>> {
    return stateCityArea?.mapValues { stateData ->
        stateData.value.cities?.keys?.map { cityKey ->
            OptionItem(value = cityKey, label = cityKey)
        } ?: emptyList()
    } ?: emptyMap()
}

/**
 * Areas are keyed by city name alone. If two states share a city name, toMap keeps the areas from
 * the later state.
 */
internal fun ProviderExtraData.getCityAreasOptions(): Map<String, List<OptionItem>> {
    return stateCityArea?.values?.map { state ->
        state.cities?.map { city ->
            city.key to (city.value.areas?.keys?.map { areaKey ->
                OptionItem(value = areaKey, label = areaKey)
            } ?: emptyList())
        } ?: emptyList()
    }?.flatten()?.toMap() ?: emptyMap()
}

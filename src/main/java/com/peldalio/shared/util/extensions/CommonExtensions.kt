/*
 * Holds a shared lenient JSON configuration and two conversion helpers that share no state and
 * need no call order.
 */
package com.peldalio.shared.util.extensions

import com.peldalio.shared.datasource.network.model.payment.billingfields.OptionItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

// Ignores unknown keys and allows for lenient parsing
val jsonWithIgnoredUnknownKeys = Json {
    ignoreUnknownKeys = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    // Invalid input values, such as null for a non-nullable property, fall back to the property's
    // default instead of failing.
    coerceInputValues = true
    allowStructuredMapKeys = true
    // Polymorphic values are read and written as a two-element array of type name and object.
    useArrayPolymorphism = true
    encodeDefaults = false
    prettyPrint = false
}

/**
 * Each entry becomes OptionItem(key, value) in the map's iteration order, and an empty map yields
 * an empty list.
 */
fun Map<String, String>.mapToChoicesList(): List<OptionItem> {
    val choicesList: MutableList<OptionItem> = mutableListOf()

    forEach { (key, value) ->
        choicesList.add(
            OptionItem(key, value),
        )
    }
    return choicesList
}

// Collects string primitives, plus the string values (and string items of array values) of objects
fun List<JsonElement>.toStringContent(): List<String> =
    flatMap {
        // A JsonObject is a Map, so it takes the second branch. Non-string primitives, top-level
        // arrays and nested objects are dropped, so ["a", 1, {"k":"b","l":["c",2]}] yields
        // ["a","b","c"].
        when (it) {
            is JsonPrimitive -> if (it.isString) listOf(it.content) else emptyList()
            is Map<*, *> ->
                it.values.flatMap { entryValue ->
                    when (entryValue) {
                        is JsonPrimitive -> if (entryValue.isString) listOf(entryValue.content) else emptyList()
                        is JsonArray ->
                            entryValue.mapNotNull { entry ->
                                when (entry) {
                                    is JsonPrimitive -> if (entry.isString) entry.content else null
                                    else -> null
                                }
                            }
                        else -> emptyList()
                    }
                }

            else -> emptyList()
        }
    }

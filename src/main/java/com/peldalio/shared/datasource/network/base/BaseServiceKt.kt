/*
 * Decodes a JsonElement into a reified type by printing it to text and reparsing it with
 * jsonWithIgnoredUnknownKeys.
 */
package com.peldalio.shared.datasource.network.base

import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement

inline fun <reified T : Any?> JsonElement.convert(): T =
    jsonWithIgnoredUnknownKeys.decodeFromString(toString())

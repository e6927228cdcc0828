/*
 * Turns JSON trees and payment models into strings with the library's default Json instance.
 */
package com.peldalio.shared.util

import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.NativePayData
import com.peldalio.shared.util.extensions.toStringContent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object PeldaLioUtils {

    fun convertToString(jsonObject: JsonObject?): String? {
        // A null object gives null rather than the encoded text "null".
        return jsonObject?.let {
            Json.encodeToString(JsonObject.serializer(), it)
        }
    }

    /**
     * A null list gives null; otherwise the toStringContent extension produces the result.
     */
    fun convertToStringList(
        content: List<JsonElement>?
    ) = content?.toStringContent()

    /**
     * These encode with the default Json configuration, so output follows its settings.
     */
    fun getIntentStateDetailsJson(state: IntentStateDetails): String {
        return Json.encodeToString(IntentStateDetails.serializer(), state)
    }

    /**
     * Encodes the given NativePayData with its generated serializer and returns the JSON text.
     */
    fun getNativePayDateJson(data: NativePayData): String {
        return Json.encodeToString(NativePayData.serializer(), data)
    }

}

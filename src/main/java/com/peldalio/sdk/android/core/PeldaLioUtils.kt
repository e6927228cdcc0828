/*
 * Encodes intent and card results as JSON strings with the default kotlinx Json instance, logging
 * each value before encoding.
 */
package com.peldalio.sdk.android.core

import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.result.IntentResult
import com.peldalio.shared.util.DefaultLogManager

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PeldaLioUtils {
    fun convertIntentResultToJson(value: IntentResult): String {
        DefaultLogManager.info("Converting IntentResult to JSON for value: $value")
        return Json.encodeToString(value = value)
    }

    fun convertCardResultToJson(value: CardResult): String {
        DefaultLogManager.info("Converting CardResult to JSON for value: $value")
        // The generated CardResult serializer is passed explicitly here, whereas the IntentResult
        // method lets the reified overload find it from the declared type.
        val jsonResult = Json.encodeToString(CardResult.serializer(), value)
        DefaultLogManager.info("Successfully converted CardResult to JSON")
        return jsonResult
    }
}

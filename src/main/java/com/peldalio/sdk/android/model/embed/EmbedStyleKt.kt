@file:JvmName("EmbedStyleKt")

package com.peldalio.sdk.android.model.embed

import io.ktor.util.encodeBase64
import kotlinx.serialization.json.Json

// Serializes the style to JSON and encodes it as standard Base64.
fun EmbedStyle.getEmbedString(): String {
    // Default Json settings are used, so null defaults are omitted from the encoded text before
    // Base64 encoding.
    return Json.encodeToString(EmbedStyle.serializer(), this)
        .encodeBase64()
}

/*
 * Provides Gson helpers to and from JSON, a content-details link builder, an http-to-https
 * normalizer and a Coil image request factory. Each Gson helper creates a new Gson instance per
 * call.
 */
package com.talravia.dalvivio.utils.extensions

import android.content.Context
import androidx.annotation.Keep
import coil.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * R::class.java drops generic arguments, so use fromJsonV2 for types like List<Item>.
 */
@Keep
inline fun <reified R> String.fromJson(): R = Gson().fromJson(this, R::class.java)

@Keep
inline fun <reified R> R.toJson(): String = Gson().toJson(this)

fun getSharableLink(id: Int): String = "https://content.example/content-details/$id"

fun String?.toHttpsOrNull(): String? = this
    ?.trim()
    ?.takeIf { it.isNotEmpty() }
    ?.let { raw ->
        if (raw.startsWith("http://", ignoreCase = true))
            raw.replaceFirst("http://", "https://", ignoreCase = true)
        else raw
    }



/**
 * Prints the stack trace and returns an empty string if serialization throws.
 */
@Keep
fun Any.toJsonV2(): String = try {
    Gson().toJson(this)
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

/**
 * The anonymous TypeToken keeps the full generic type, such as List<Item>, for Gson.
 */
@Keep
inline fun <reified R> String.fromJsonV2(): R = Gson().fromJson(this, object : TypeToken<R>() {}.type)

@Keep
fun toImageRequest(url: String?, context: Context): ImageRequest = ImageRequest.Builder(context)
    .data(url)
    .crossfade(true)
    .build()

/*
 * Logs a request as a multi-line curl command built from the method, each header value, an
 * optional body and then the URL.
 */
package com.peldalio.shared.datasource.network.base

import io.ktor.client.request.HttpRequestBuilder
import com.peldalio.shared.util.DefaultLogManager

internal fun HttpRequestBuilder.printCURLDescription(bodyString: String? = null, methodName: String) {
    val urlString = url.buildString()
    val curlOutput = buildList {
        add("$ curl -v")
        add("-X $methodName")

        headers.entries().forEach { entry ->
            entry.value.forEach {
                val escapedValue = it.replace("\"", "\\\"")
                add("-H \"${entry.key}: $escapedValue\"")
            }
        }

        if (bodyString != null) {
            // An existing \" in the body first becomes \\" and then \\\", so inside shell double
            // quotes it still reads \"; each plain quote becomes \".
            val escapedBodyString = bodyString
                .replace("\\\"", "\\\\\"")
                .replace("\"", "\\\"")
            add("-d \"$escapedBodyString\"")
        }

        add("\"$urlString\"")
    }

    // Each part ends with a backslash continuation and starts a new tab-indented line.
    DefaultLogManager.debug(curlOutput.joinToString(separator = " \\\n\t"))
}

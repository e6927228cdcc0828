package com.peldalio.shared.datasource.network.base

import U7.c_2
import com.peldalio.shared.util.DefaultLogManager

/**
 * Logs the request as a multi-line curl command, one option per line joined by backslash-newline.
 */
internal fun c_2.printCURLDescription(bodyString: String? = null, methodName: String) {
    val urlString = a.c()
    val curlOutput = buildList {
        add("$ curl -v")
        add("-X $methodName")

        c.d().forEach { entry ->
            entry.value.forEach {
                // Double quotes are escaped so each header stays inside its quoted -H argument.
                val escapedValue = it.replace("\"", "\\\"")
                add("-H \"${entry.key}: $escapedValue\"")
            }
        }

        if (bodyString != null) {
            // Backslash-quote pairs are doubled first, so the next replace escapes each quote
            // once; a single pass would leave them ambiguous inside -d.
            val escapedBodyString = bodyString
                .replace("\\\"", "\\\\\"")
                .replace("\"", "\\\"")
            add("-d \"$escapedBodyString\"")
        }

        add("\"$urlString\"")
    }

    DefaultLogManager.debug(curlOutput.joinToString(separator = " \\\n\t"))
}

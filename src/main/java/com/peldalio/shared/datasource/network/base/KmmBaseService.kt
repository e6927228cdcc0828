/*
 * Turns a RequestBuilder's path and contents into a Ktor HttpRequestBuilder under the base URL,
 * sorting the contents into queries, headers and bodies. Shared state adds the SDK version header
 * and the lang query. The method argument only labels the curl log, so callers must set the
 * request method themselves.
 */
package com.peldalio.shared.datasource.network.base

import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.localization.LocalizationManager
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

open class KmmBaseService(
    private val baseUrl: String,
    private val enableLogs: Boolean
) {
    fun buildRequest(
        requestBuilder: RequestBuilder,
        method: HttpMethod
    ): HttpRequestBuilder {
        val (path, contents) = requestBuilder.build()
        val headers = contents.filterIsInstance<RequestContent.Header>()
        val queries = contents.filterIsInstance<RequestContent.Query>()
        val bodyWrappers = contents.filterIsInstance<RequestContent.Body<*>>()

        return HttpRequestBuilder()
            .apply {
                // The base URL and path are joined by plain concatenation, so one of them must
                // supply the slash: a base ending in /api plus the path /users gives
                // .../api/users.
                url.takeFrom(baseUrl + path)

                // A null value drops the whole query or header instead of sending an empty one.
                queries.forEach { query ->
                    query.value?.let { url.parameters.append(query.key, it.toString()) }
                }

                headers.forEach { header ->
                    header.value?.let { this.headers.append(header.key, it.toString()) }
                }
                // The version header is added only when the version is neither null nor empty.
                if (!PeldaLioStore.crossPlatformVersion.isNullOrEmpty()) {
                    PeldaLioStore.crossPlatformVersion?.let {
                        this.headers.append("x-sdk-cp-version", it.toString())
                    }
                }

                if (bodyWrappers.isNotEmpty()) {
                    // Only the first body is sent, and a null body value throws here.
                    when (val body = bodyWrappers.first().value!!) {
                        is OutgoingContent -> {
                            // Already encoded content goes as it is, with no type info;
                            // any other body is marked as Any for the client to serialize.
                            setBody(body)
                        }
                        else -> {
                            setBody(body, typeInfo<Any>())
                        }
                    }
                }

                // Every request gets this query; a locale named EN gives lang=en.
                url.parameters.append("lang", LocalizationManager.locale.name.lowercase())

                // The log runs before the caller sets the method, so the verb comes from the
                // method argument.
                if (enableLogs) {
                    printCURLDescription(
                        bodyString = bodyWrappers.firstOrNull()?.bodyString,
                        methodName = method.value,
                    )
                }
            }
    }
}

package com.peldalio.shared.datasource.network.base

import U7.c_2
import Y7.r_2
import Y7.x_2
import Z7.e_2
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.localization.LocalizationManager
import j8.a_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

open class KmmBaseService(
    private val baseUrl: String,
    private val enableLogs: Boolean
) {
    /**
     * Turns the collected path and contents into a request. The URL is baseUrl followed by the
     * path as given, with no separator added.
     */
    fun buildRequest(
        requestBuilder: RequestBuilder,
        method: r_2
    ): c_2 {
        val (path, contents) = requestBuilder.build()
        val headers = contents.filterIsInstance<RequestContent.Header>()
        val queries = contents.filterIsInstance<RequestContent.Query>()
        val bodyWrappers = contents.filterIsInstance<RequestContent.Body>()

        return c_2()
            .apply {
                // a is the request's URL builder, c its header builder
                x_2.b(a, baseUrl + path)

                // Queries and headers whose value is null are skipped rather than sent empty.
                queries.forEach { query ->
                    query.value?.let { a.j.w(query.key, it.toString()) }
                }

                headers.forEach { header ->
                    header.value?.let { c.J0(header.key, it.toString()) }
                }
                // The version header is added only when a non-empty cross-platform version is set.
                if (!PeldaLioStore.getCrossPlatformVersion().isNullOrEmpty()) {
                    PeldaLioStore.getCrossPlatformVersion()?.let {
                        c.J0("x-sdk-cp-version", it.toString())
                    }
                }

                if (bodyWrappers.isNotEmpty()) {
                    // Only the first body is used; a body entry holding null throws here.
                    when (val body = bodyWrappers.first().value!!) {
                        is e_2 -> {
                            d = body
                            // A body of type e_2 is already encoded, so no type info is attached;
                            // any other body is marked as Any for the client to serialize.
                            b(null)
                        }
                        else -> {
                            d = body
                            val type = typeOf<Any>()
                            b(a_2(Any::class, type.javaType, type))
                        }
                    }
                }

                // The lang query goes on every request, as the lowercase name of the current
                // locale.
                a.j.w("lang", LocalizationManager.getLocale().name.lowercase())

                if (enableLogs) {
                    printCURLDescription(
                        bodyString = bodyWrappers.firstOrNull()?.bodyString,
                        methodName = method.a,
                    )
                }
            }
    }
}

package com.peldalio.shared.datasource.network.base

import K7.e_2
import V7.j
import Y7.r_2
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import j8.a_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BaseService(
    val httpClient: e_2,
    baseUrl: String,
    enableLogs: Boolean
) : KmmBaseService(baseUrl, enableLogs) {

    /**
     * Builds the request from the caller's block, runs it on httpClient, and decodes the body as
     * s9.j before converting it to T. Being inline and reified, T is known here, so the shared
     * converter can deserialize into it.
     */
    suspend inline fun <reified T : Any?> get(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, r_2.b)
        // The method is passed to buildRequest and set again here, so the curl log and the sent
        // request both carry the same method.
        request.c(r_2.b)
        // Execute the statement and read the response body as a JSON element
        val response = j(request, httpClient).c()
        val type = typeOf<s9.j>()
        // The body is always read as s9.j rather than as T, so every response goes through the
        // JSON decoder that ignores unknown keys.
        val element = response.b().a(a_2(s9.j::class, type.javaType, type)) as s9.j
        return element.convert()
    }

    /**
     * Same flow as get, with the method r_2.e.
     */
    suspend inline fun <reified T : Any?> patch(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, r_2.e)
        request.c(r_2.e)
        val response = j(request, httpClient).c()
        val type = typeOf<s9.j>()
        val element = response.b().a(a_2(s9.j::class, type.javaType, type)) as s9.j
        return element.convert()
    }

    /**
     * Same flow as get, with the method r_2.c.
     */
    suspend inline fun <reified T : Any?> post(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, r_2.c)
        request.c(r_2.c)
        val response = j(request, httpClient).c()
        val type = typeOf<s9.j>()
        val element = response.b().a(a_2(s9.j::class, type.javaType, type)) as s9.j
        return element.convert()
    }

    /**
     * Same flow as get, with the method r_2.d.
     */
    suspend inline fun <reified T : Any?> put(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, r_2.d)
        request.c(r_2.d)
        val response = j(request, httpClient).c()
        val type = typeOf<s9.j>()
        val element = response.b().a(a_2(s9.j::class, type.javaType, type)) as s9.j
        return element.convert()
    }

    /**
     * Same flow as get, with the method r_2.f.
     */
    suspend inline fun <reified T : Any?> delete(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, r_2.f)
        request.c(r_2.f)
        val response = j(request, httpClient).c()
        val type = typeOf<s9.j>()
        val element = response.b().a(a_2(s9.j::class, type.javaType, type)) as s9.j
        return element.convert()
    }
}

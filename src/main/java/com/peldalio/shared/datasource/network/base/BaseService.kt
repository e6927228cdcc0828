package com.peldalio.shared.datasource.network.base

import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement

class BaseService(
    val httpClient: HttpClient,
    baseUrl: String,
    enableLogs: Boolean
) : KmmBaseService(baseUrl, enableLogs) {

    /**
     * Builds the request from the caller's block, runs it on httpClient, and decodes the body as
     * a JsonElement before converting it to T. Being inline and reified, T is known here, so the shared
     * converter can deserialize into it.
     */
    suspend inline fun <reified T : Any?> get(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, HttpMethod.Get)
        // The method is passed to buildRequest and set again here, so the curl log and the sent
        // request both carry the same method.
        request.method = HttpMethod.Get
        // Execute the statement and read the response body as a JSON element
        val response = HttpStatement(request, httpClient).execute()
        // The body is always read as a JsonElement rather than as T, so every response goes through the
        // JSON decoder that ignores unknown keys.
        val element = response.body<JsonElement>()
        return element.convert()
    }

    /**
     * Same flow as get, with the method Patch.
     */
    suspend inline fun <reified T : Any?> patch(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, HttpMethod.Patch)
        request.method = HttpMethod.Patch
        val response = HttpStatement(request, httpClient).execute()
        val element = response.body<JsonElement>()
        return element.convert()
    }

    /**
     * Same flow as get, with the method Post.
     */
    suspend inline fun <reified T : Any?> post(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, HttpMethod.Post)
        request.method = HttpMethod.Post
        val response = HttpStatement(request, httpClient).execute()
        val element = response.body<JsonElement>()
        return element.convert()
    }

    /**
     * Same flow as get, with the method Put.
     */
    suspend inline fun <reified T : Any?> put(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, HttpMethod.Put)
        request.method = HttpMethod.Put
        val response = HttpStatement(request, httpClient).execute()
        val element = response.body<JsonElement>()
        return element.convert()
    }

    /**
     * Same flow as get, with the method Delete.
     */
    suspend inline fun <reified T : Any?> delete(crossinline block: RequestBuilder.() -> Unit = {}): T {
        val requestBuilder = RequestBuilder().apply(block)
        val request = buildRequest(requestBuilder, HttpMethod.Delete)
        request.method = HttpMethod.Delete
        val response = HttpStatement(request, httpClient).execute()
        val element = response.body<JsonElement>()
        return element.convert()
    }
}

/*
 * Fetches the sandbox demo intents: a GET request is described with a RequestBuilder, turned into
 * an HTTP request by the injected BaseService, run on that service's client, and its body is
 * decoded into a DemoIntentResponse.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.base.BaseService
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement
import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys




class SandboxServiceImpl internal constructor(
    private val sandboxService: BaseService
) : com.peldalio.shared.datasource.services.SandboxService {

    /**
     * This get the demo intent objects.
     * @param token Authorization token.
     * @return The demo intents response.
     */


    override suspend fun getDemoIntents(token: String): DemoIntentResponse {

        val builder = RequestBuilder()
        // Callers pass the raw token; this line adds the Bearer prefix, so callers must not
        // include it themselves.
        builder.header("Authorization", "Bearer $token")
        builder.endpoint("d/sandbox/demo-intents/")

        val httpClient = sandboxService.httpClient
        val httpMethod = HttpMethod.Get
        val httpRequest = sandboxService.buildRequest(builder, httpMethod)
        httpRequest.method = httpMethod
        val response = HttpStatement(httpRequest, httpClient).execute()
        // The body is first read as a generic JsonElement, then turned back into a string for
        // decoding into DemoIntentResponse.
        val element = response.body<JsonElement>()

        return jsonWithIgnoredUnknownKeys.decodeFromString(DemoIntentResponse.serializer(), element.toString())
    }

}

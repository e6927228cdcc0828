package com.peldalio.shared.datasource.network.services

import Y7.r_2

import com.peldalio.shared.datasource.network.base.BaseService
import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys

import V7.j

import j8.a_2

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SandboxServiceImpl internal constructor(
    private val sandboxService: BaseService
) : com.peldalio.shared.datasource.services.SandboxService {

    /**
     * This get the demo intent objects.
     * @param token Authorization token.
     * @return The demo intents response.
     */


    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun getDemoIntents(token: String): DemoIntentResponse {

        val builder = RequestBuilder()
        // The token goes into a standard Bearer Authorization header; an empty token still sends
        // the header.
        builder.header("Authorization", "Bearer $token")
        builder.endpoint("d/sandbox/demo-intents/")

        val httpClient = sandboxService.httpClient
        val httpMethod = r_2.b
        val httpRequest = sandboxService.buildRequest(builder, httpMethod)
        httpRequest.c(httpMethod)
        // The request runs and the whole response is read before parsing, so a large body is held
        // in memory.
        val response = j(httpRequest, httpClient).c()
        val elementType = typeOf<s9.j>()
        val element = response.b().a(a_2(s9.j::class, elementType.javaType, elementType)) as s9.j

        // Because unknown keys are ignored, extra fields from the server do not cause a parse
        // failure.
        return jsonWithIgnoredUnknownKeys.a(element.toString(), DemoIntentResponse.serializer())
    }

}

package com.peldalio.shared.datasource.network.services

import F8.x_2

import Y7.q_2
import Y7.r_2

import com.peldalio.shared.datasource.network.base.BaseService
import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.network.model.auth.LoginRequest
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys

import V7.j

import j8.a_2

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AuthServiceImpl internal constructor(
    private val authService: BaseService
) : AuthService {

    /**
     * @param username The user's login name.
     * @param password The user's password.
     * @return The response of the login request.
     */


    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun login(username: String, password: String): AuthResponse {
        val builder = RequestBuilder()
        builder.endpoint("users/login")
        val request = LoginRequest(username, password)
        // Only one body may be attached to a request.
        if (builder.contents.any { it is RequestContent.Body<*> }) {
            throw IllegalStateException("You can pass only one body data inside the request")
        }
        q_2.a
        builder.header("Content-Type", "application/json")
        // The login credentials are serialized once and kept as a string alongside the object in
        // the Body entry.
        val bodyString = jsonWithIgnoredUnknownKeys.c(LoginRequest.serializer(), request)
        builder.contents.add(RequestContent.Body(request, bodyString))

        val httpClient = authService.httpClient
        val httpMethod = r_2.c
        val httpRequest = authService.buildRequest(builder, httpMethod)
        // The method is set on the request again after the build step, using the value passed to
        // buildRequest.
        httpRequest.c(httpMethod)
        val response = j(httpRequest, httpClient).c()
        val elementType = typeOf<s9.j>()
        // The body is read as a generic JSON element first and decoded into the response type
        // below.
        val element = response.b().a(a_2(s9.j::class, elementType.javaType, elementType)) as s9.j

        // If AuthResponse is the same class as x_2, its shared instance is returned and the body
        // is not parsed.
        return if (AuthResponse::class.qualifiedName == x_2::class.qualifiedName) {
            x_2.a as AuthResponse
        } else {
            jsonWithIgnoredUnknownKeys.a(element.toString(), AuthResponse.serializer())
        }
    }

}

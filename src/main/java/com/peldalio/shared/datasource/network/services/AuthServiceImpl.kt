package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.base.BaseService
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement
import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.network.model.auth.LoginRequest
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys




class AuthServiceImpl internal constructor(
    private val authService: BaseService
) : AuthService {

    /**
     * @param username The user's login name.
     * @param password The user's password.
     * @return The response of the login request.
     */


    override suspend fun login(username: String, password: String): AuthResponse {
        val builder = RequestBuilder()
        builder.endpoint("users/login")
        val request = LoginRequest(username, password)
        // Only one body may be attached to a request.
        if (builder.contents.any { it is RequestContent.Body<*> }) {
            throw IllegalStateException("You can pass only one body data inside the request")
        }
        builder.header("Content-Type", "application/json")
        // The login credentials are serialized once and kept as a string alongside the object in
        // the Body entry.
        val bodyString = jsonWithIgnoredUnknownKeys.encodeToString(LoginRequest.serializer(), request)
        builder.contents.add(RequestContent.Body(request, bodyString))

        val httpClient = authService.httpClient
        val httpMethod = HttpMethod.Post
        val httpRequest = authService.buildRequest(builder, httpMethod)
        // The method is set on the request again after the build step, using the value passed to
        // buildRequest.
        httpRequest.method = httpMethod
        val response = HttpStatement(httpRequest, httpClient).execute()
        // The body is read as a generic JSON element first and decoded into the response type
        // below.
        val element = response.body<JsonElement>()

        // If AuthResponse is the same class as Unit, its shared instance is returned and the body
        // is not parsed.
        return if (AuthResponse::class.qualifiedName == Unit::class.qualifiedName) {
            Unit as AuthResponse
        } else {
            jsonWithIgnoredUnknownKeys.decodeFromString(AuthResponse.serializer(), element.toString())
        }
    }

}

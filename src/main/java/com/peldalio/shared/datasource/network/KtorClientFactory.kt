/*
 * Builds a Ktor HttpClient that turns failed calls into the app's mapped errors. build installs
 * optional full logging, a default-request step that adds an SDK header and a lang query
 * parameter, JSON content negotiation and a response validator. The validator throws a Ktor
 * ResponseException subtype for any status of 300 or more. The exception handler then reads that
 * response's body, pulls field/message pairs out of its JSON and throws whatever ErrorMapper
 * builds from them.
 */
package com.peldalio.shared.datasource.network

import com.peldalio.shared.errorhandling.ErrorInfo
import com.peldalio.shared.errorhandling.ErrorMapper
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.util.DefaultLogManager
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state, so each build call returns a new, separately configured client.
 */
class KtorClientFactory {
    fun build(
        enableLogs: Boolean,
        sdkVersion: String
    ): HttpClient {
        return HttpClient {
            // Makes Ktor treat statuses of 300 or more as failures, so they raise exceptions
            // instead of reaching callers as responses.
            expectSuccess = true

            if (enableLogs) {
                install(Logging) {
                    // ALL logs request and response lines, headers and bodies; this plugin is
                    // installed only when enableLogs is true.
                    level = LogLevel.ALL
                }
            }

            install(DefaultRequest) {
                handleSdkVersionHeaderHeader("android@$sdkVersion")
            }

            install(ContentNegotiation) {
                json(jsonWithIgnoredUnknownKeys)
            }

            install(ContentNegotiation) {
                json()
            }

            HttpResponseValidator {
                // Runs on every response; it returns normally below status 300 and throws
                // otherwise.
                validateResponse { response: HttpResponse ->
                    handleResponseValidation(response)
                }

                // Receives exceptions raised during the call, including those thrown by
                // validateResponse above.
                handleResponseExceptionWithRequest { cause, _ ->
                    handleNetworkException(cause)
                }
            }
        }
    }

    /**
     * With no HTTP response it only passes the throwable to ErrorMapper.mapThrowable and returns.
     * Otherwise it parses the body and ends by throwing the mapped server error.
     */
    private suspend fun handleNetworkException(e: Throwable) {
        DefaultLogManager.error("Handling network exception", e)

        // Any throwable that is not a ResponseException, such as a connection failure, yields null
        // here.
        val response = when (e) {
            is ResponseException -> e.response
            is ClientRequestException -> e.response
            is ServerResponseException -> e.response
            is RedirectResponseException -> e.response
            else -> null
        }

        if (response == null) {
            DefaultLogManager.error("No response available. Mapping generic throwable.")
            ErrorMapper.mapThrowable(e)
            return
        }

        // The body is read as raw bytes so any status or content type can be decoded; a body that is
        // not a JSON object (plain text, HTML) reads as an empty object, so it maps with no details.
        val responseBody = String(response.body<ByteArray>())
        DefaultLogManager.debug("Response body as string: $responseBody")

        val jsonResponse = runCatching { jsonWithIgnoredUnknownKeys.decodeFromString<JsonObject>(responseBody) }.getOrDefault(JsonObject(emptyMap()))
        val errorMessages = mutableListOf<ErrorInfo>()

        val serverMessage: String?
        if (jsonResponse.keys.contains("status")) {
            serverMessage = jsonResponse["status"]?.jsonObject?.get("message")?.jsonPrimitive?.content
            jsonResponse["status"]?.jsonObject?.get("errors")?.jsonArray?.forEach { element ->
                DefaultLogManager.debug("Processing error: $element")
                // Only object entries carry key/message pairs; other elements are skipped
                (element as? JsonObject)?.forEach { (key, value) ->
                    DefaultLogManager.debug("Mapping network error: key=$key, message=${value.jsonPrimitive.content}")
                    // Each value must be a JSON primitive, since jsonPrimitive throws for a nested
                    // object or array.
                    errorMessages.add(ErrorInfo(key, value.jsonPrimitive.content))
                }
            }
        } else {
            serverMessage = null
            // Without "status", each top-level key becomes one ErrorInfo: a primitive gives its
            // content, an array gives its first element and anything else gives its JSON text.
            // E.g. {"email":["taken","short"]} gives ErrorInfo("email","taken"); an empty array
            // gives "null", because firstOrNull returns null and falls to toString().
            jsonResponse.forEach { (key, value) ->
                val message = when (value) {
                    is JsonPrimitive -> value.content
                    is JsonArray -> when (val first = value.jsonArray.firstOrNull()) {
                        is JsonPrimitive -> first.content
                        else -> first.toString()
                    }
                    else -> value.toString()
                }
                DefaultLogManager.debug("Mapping network error: key=$key, message=$message")
                errorMessages.add(ErrorInfo(key, message))
            }
        }

        DefaultLogManager.debug("Mapped network errors: $errorMessages")
        // The original exception goes along with the parsed message and field errors, and the
        // result is thrown, so this path never returns normally.
        val mappedError = ErrorMapper.mapServerError(serverMessage, errorMessages, e)
        DefaultLogManager.error("Mapped server error: $mappedError")
        throw mappedError
    }

    private fun DefaultRequest.DefaultRequestBuilder.handleSdkVersionHeaderHeader(sdkVersion: String) {
        DefaultLogManager.debug("Appending SDK version header: $sdkVersion")
        headers.append("x-sdk-version", sdkVersion)

        // The current locale's name is read from LocalizationManager each time the defaults are
        // applied to a request.
        url.parameters.set("lang", LocalizationManager.locale.name)
    }

    /**
     * Picks the exception type by status range: 300–399 redirect, 400–499 client, 500–599 server,
     * 600 and above plain ResponseException. Each exception carries the body text read here.
     * Anything below 300, e.g. 204, matches no range and passes.
     */
    private suspend fun handleResponseValidation(response: HttpResponse) {
        val statusCode = response.status.value
        DefaultLogManager.info("Handling response validation for status code: $statusCode")

        when (statusCode) {
            in 300..399 -> {
                DefaultLogManager.error("Redirect response exception with status code: $statusCode")
                throw RedirectResponseException(response, response.bodyAsText())
            }
            in 400..499 -> {
                DefaultLogManager.error("Client request exception with status code: $statusCode")
                throw ClientRequestException(response, response.bodyAsText())
            }
            in 500..599 -> {
                DefaultLogManager.error("Server response exception with status code: $statusCode")
                throw ServerResponseException(response, response.bodyAsText())
            }
            else -> {
                if (statusCode >= 600) {
                    DefaultLogManager.error("Unexpected response exception with status code: $statusCode")
                    throw ResponseException(response, response.bodyAsText())
                }
            }
        }
        // Reached only when the status is below 300.
        DefaultLogManager.info("Response validation completed successfully for status code: $statusCode")
    }
}

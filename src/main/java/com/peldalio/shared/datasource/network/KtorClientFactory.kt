package com.peldalio.shared.datasource.network

import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys
import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json

class KtorClientFactory {
    fun build(
        enableLogs: Boolean,
        sdkVersion: String
    ): HttpClient {
        return HttpClient {
            // With this set, non-2xx responses are treated as failures instead of being returned
            // as normal responses.
            expectSuccess = true

            if (enableLogs) {
                // ALL logs headers and bodies of every request and response, so this only runs
                // when enableLogs is true.
                install(Logging) {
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
                validateResponse { response: HttpResponse ->
                    handleResponseValidation(response)
                }

                // The request argument is ignored, so the handler gets only the thrown cause.
                handleResponseExceptionWithRequest { cause, _ ->
                    handleNetworkException(cause)
                }
            }
        }
    }
}

package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.base.BaseService
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement
import com.peldalio.shared.datasource.network.model.vault.CardFields
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.datasource.services.VaultService
import com.peldalio.shared.util.Type
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys




class VaultServiceImpl (
    private val vaultService: BaseService
) : VaultService {

    /**
     * @param token Value sent in the Mh-Authorization header.
     * @param fields The [CardFields]
     * @return The vault data returned for the given card fields.
     */


    override suspend fun postTokens(token: String, fields: CardFields): VaultData {
        val builder = RequestBuilder()
        builder.endpoint(Type.VAULT.resultSuffix)
        // The token goes into the Mh-Authorization header as given, with no Bearer prefix.
        builder.header("Mh-Authorization", token)
        // Only one body may be attached to a request.
        if (builder.contents.any { it is RequestContent.Body<*> }) {
            throw IllegalStateException("You can pass only one body data inside the request")
        }
        builder.header("Content-Type", "application/json")
        // The card fields are serialized to JSON here, and both the string and the original object
        // are stored in the body.
        val bodyString = jsonWithIgnoredUnknownKeys.encodeToString(CardFields.serializer(), fields)
        builder.contents.add(RequestContent.Body(fields, bodyString))

        val httpClient = vaultService.httpClient
        val httpMethod = HttpMethod.Post
        val httpRequest = vaultService.buildRequest(builder, httpMethod)
        httpRequest.method = httpMethod
        val response = HttpStatement(httpRequest, httpClient).execute()
        val element = response.body<JsonElement>()

        // If VaultData is the same class as Unit, its shared instance is returned and the response
        // body is not decoded.
        return if (VaultData::class.qualifiedName == Unit::class.qualifiedName) {
            Unit as VaultData
        } else {
            jsonWithIgnoredUnknownKeys.decodeFromString(VaultData.serializer(), element.toString())
        }
    }

}

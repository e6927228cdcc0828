package com.peldalio.shared.datasource.network.services

import F8.x_2

import Y7.q_2
import Y7.r_2

import com.peldalio.shared.datasource.network.base.BaseService
import com.peldalio.shared.datasource.network.model.vault.CardFields
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.datasource.services.VaultService
import com.peldalio.shared.util.Type
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys

import V7.j

import j8.a_2

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VaultServiceImpl (
    private val vaultService: BaseService
) : VaultService {

    /**
     * @param token Value sent in the Mh-Authorization header.
     * @param fields The [CardFields]
     * @return The vault data returned for the given card fields.
     */


    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun postTokens(token: String, fields: CardFields): VaultData {
        val builder = RequestBuilder()
        builder.endpoint(Type.VAULT.resultSuffix)
        // The token goes into the Mh-Authorization header as given, with no Bearer prefix.
        builder.header("Mh-Authorization", token)
        // Only one body may be attached to a request.
        if (builder.contents.any { it is RequestContent.Body<*> }) {
            throw IllegalStateException("You can pass only one body data inside the request")
        }
        q_2.a
        builder.header("Content-Type", "application/json")
        // The card fields are serialized to JSON here, and both the string and the original object
        // are stored in the body.
        val bodyString = jsonWithIgnoredUnknownKeys.c(CardFields.serializer(), fields)
        builder.contents.add(RequestContent.Body(fields, bodyString))

        val httpClient = vaultService.httpClient
        val httpMethod = r_2.c
        val httpRequest = vaultService.buildRequest(builder, httpMethod)
        httpRequest.c(httpMethod)
        val response = j(httpRequest, httpClient).c()
        val elementType = typeOf<s9.j>()
        val element = response.b().a(a_2(s9.j::class, elementType.javaType, elementType)) as s9.j

        // If VaultData is the same class as x_2, its shared instance is returned and the response
        // body is not decoded.
        return if (VaultData::class.qualifiedName == x_2::class.qualifiedName) {
            x_2.a as VaultData
        } else {
            jsonWithIgnoredUnknownKeys.a(element.toString(), VaultData.serializer())
        }
    }

}

/*
 * Fetches room categories and rooms through the injected api and turns each response into a
 * NetworkResult inside safeCall. A successful response becomes Success with its body, which may be
 * null. Otherwise the error body is read and, if it holds non-blank text, parsed as JSON, and its
 * message field becomes the NetworkException text.
 */
package com.talravia.dalvivio.view.rooms

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.base.safeCall
import com.talravia.dalvivio.data.api.DalvivioApi2
import com.talravia.dalvivio.data.api.entities.RoomsCategories
import com.talravia.dalvivio.data.api.entities.RoomsDataModel
import com.g22solutions.renzo.base.NetworkException
import com.google.android.gms.common.util.Strings

import javax.inject.Inject

import org.json.JSONObject

class RoomsNetworkImp @Inject constructor() : RoomsNetwork {
    @Inject
    lateinit var api: DalvivioApi2
    override suspend fun getRoomsCategories(): NetworkResult<RoomsCategories?> = safeCall {
        val response = api.getRoomsCategories().await()
        if (response.isSuccessful) {
            NetworkResult.Success(response.body())
        } else {
            val errorBody = response.errorBody()?.string()
            // A null, empty or whitespace-only error body skips JSON parsing and yields an error
            // carrying an empty string.
            if (!Strings.isEmptyOrWhitespace(errorBody)) {
                val jsonObject = JSONObject(errorBody)
                // optString gives an empty string when message is absent.
                NetworkResult.Error(NetworkException(jsonObject.optString("message")))
            } else {
                NetworkResult.Error(NetworkException(""))
            }
        }
    }

    override suspend fun getRooms(genre: Int): NetworkResult<RoomsDataModel?> = safeCall {

        val response = api.getRooms(genre).await()
        if (response.isSuccessful) {
            NetworkResult.Success(response.body())
        } else {
            val errorBody = response.errorBody()?.string()
            if (!Strings.isEmptyOrWhitespace(errorBody)) {
                val jsonObject = JSONObject(errorBody)
                NetworkResult.Error(NetworkException(jsonObject.optString("message")))
            } else {
                NetworkResult.Error(NetworkException(""))
            }
        }
    }

}

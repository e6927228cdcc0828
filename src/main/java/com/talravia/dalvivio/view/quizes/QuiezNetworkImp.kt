/*
 * Implements the quiz network calls on the injected API, awaiting each response inside safeCall
 * and mapping it to a NetworkResult. Both methods share one error path. When a non-successful
 * response's error body has text, it is parsed as JSON and its message field becomes the error,
 * with optString giving empty text if that field is missing. Otherwise an error with an empty
 * message is returned.
 */
package com.talravia.dalvivio.view.quizes

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.base.safeCall
import com.talravia.dalvivio.data.api.QuiezDataModel
import com.talravia.dalvivio.data.api.QuiezResultDataModel
import com.talravia.dalvivio.data.api.DalvivioApi2
import com.g22solutions.renzo.base.NetworkException
import com.google.android.gms.common.util.Strings

import javax.inject.Inject

import org.json.JSONObject

class QuiezNetworkImp @Inject constructor() : QuiezNetwork {
    @Inject
    lateinit var api: DalvivioApi2
    /**
     * Any successful HTTP response counts as success here, even with a null body.
     */
    override suspend fun getQuiez(subscriberId: String): NetworkResult<QuiezDataModel?> {
        return safeCall {
            val response = api.getQuiezQuestions(subscriberId).await()
            if (response.isSuccessful) {
                return@safeCall (NetworkResult.Success(response.body()))
            } else {
                val responseBody = response.errorBody()?.string()
                if (!Strings.isEmptyOrWhitespace(responseBody)) {
                    val jsonObject = JSONObject(responseBody)
                    return@safeCall NetworkResult.Error(NetworkException(jsonObject.optString("message")))
                }
            }
            // Reached only when the error body is null or blank.
            NetworkResult.Error(NetworkException(""))
        }
    }

    override suspend fun sendQuiezRequest(quiezRequest: QuizesActivity.QuiezRequest): NetworkResult<QuiezResultDataModel?> {
        return safeCall {
            val response = api.quiezRequest(quiezRequest).await()
            if (response.isSuccessful) {
                // Submission also needs the body status to equal OK; a null body or any other
                // status becomes an error carrying the body's message or empty text.
                if (response.body()?.status.equals("OK")) {
                    return@safeCall NetworkResult.Success(response.body())
                } else {
                    return@safeCall NetworkResult.Error(NetworkException(response.body()?.message ?: ""))
                }
            } else {
                val responseBody = response.errorBody()?.string()
                if (!Strings.isEmptyOrWhitespace(responseBody)) {
                    val jsonObject = JSONObject(responseBody)
                    return@safeCall NetworkResult.Error(NetworkException(jsonObject.optString("message")))
                }
            }
            NetworkResult.Error(NetworkException(""))
        }
    }
}

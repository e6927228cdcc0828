/*
 * Runs four login-related calls on DalvivioApi2 inside safeCall and turns each HTTP response into
 * a NetworkResult. Each method awaits the call and returns Success with the response body on a
 * successful status. Otherwise it reads the error body and reports its "message" field as a
 * NetworkException. The api field is filled by field injection after construction, so it must be
 * set before any method runs. verifyPhone also checks the body of a successful response and may
 * still return an error.
 */
package com.talravia.dalvivio.view.auth.loginNew

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.base.safeCall
import com.talravia.dalvivio.data.api.DalvivioApi2
import com.talravia.dalvivio.data.api.entities.GeneratePinInput
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.g22solutions.renzo.base.NetworkException
import com.google.android.gms.common.util.Strings
import com.google.gson.JsonObject
import javax.inject.Inject
import org.json.JSONObject

class LoginNewNetworkImp @Inject constructor() : LoginNewNetwork {

    /**
     * Reading api before the injector sets it throws UninitializedPropertyAccessException, because
     * it is a lateinit field rather than a constructor parameter.
     */
    @Inject
    lateinit var api: DalvivioApi2

    /**
     * On a failed status with a null, empty or blank error body, the error carries an empty string
     * as its message.
     */
    override suspend fun login(loginData: JsonObject): NetworkResult<GenerateOtpResponse> {
        return safeCall {
            val response = api.loginNew(loginData).await()
            if (response.isSuccessful) {
                NetworkResult.Success(response.body()!!)
            } else {
                // The error body's string() consumes the stream, so it is read once and kept in a
                // local for the checks below.
                val errorBody = response.errorBody()?.string()
                // isEmptyOrWhitespace also returns true for null, so a missing error body takes
                // the else branch.
                if (!Strings.isEmptyOrWhitespace(errorBody)) {
                    val jsonObject = JSONObject(errorBody)
                    // optString returns "" when the key is absent, so a body like {"error":"x"}
                    // gives an empty message.
                    NetworkResult.Error(NetworkException(jsonObject.optString("message")))
                } else {
                    NetworkResult.Error(NetworkException(""))
                }
            }
        }
    }

    /**
     * Follows the same flow as login, but uses "An error happened" instead of an empty string when
     * the error body is blank.
     */
    override suspend fun loginDirect(loginData: GeneratePinInput): NetworkResult<GenerateOtpResponse> {
        return safeCall {
            val response = api.loginPhoneDirect(loginData).await()
            if (response.isSuccessful) {
                NetworkResult.Success(response.body()!!)
            } else {
                val errorBody = response.errorBody()?.string()
                if (!Strings.isEmptyOrWhitespace(errorBody)) {
                    val jsonObject = if (errorBody != null) JSONObject(errorBody) else null
                    // optString never yields null, so a body like {} produces an empty message
                    // rather than the fallback text.
                    NetworkResult.Error(NetworkException(jsonObject?.optString("message") ?: "An error happened"))
                } else {
                    NetworkResult.Error(NetworkException("An error happened"))
                }
            }
        }
    }

    /**
     * Handles errors the same way as login, but a success carries a RegisterDataModel.
     */
    override suspend fun forgotPassword(forgotData: JsonObject): NetworkResult<RegisterDataModel> {
        return safeCall {
            val response = api.forgotPassword(forgotData).await()
            if (response.isSuccessful) {
                NetworkResult.Success(response.body()!!)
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

    override suspend fun verifyPhone(verifyData: JsonObject): NetworkResult<RegisterDataModel> {
        return safeCall {
            val response = api.verifyPhoneNew(verifyData).await()
            if (response.isSuccessful) {
                // A successful HTTP response can still carry a "failure" result from the server
                if (response.body()?.result.equals("failure")) {
                    // The comparison is case-sensitive and null-tolerant. A result of "Failure" or
                    // a null result falls through to Success.
                    NetworkResult.Error(NetworkException(response.body()?.message))
                } else {
                    NetworkResult.Success(response.body()!!)
                }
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
}

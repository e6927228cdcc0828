/*
 * Sends the registration, social-login, social-connect and promo-check requests through the
 * injected api, each inside safeCall, and turns every HTTP response into a NetworkResult. Each
 * method awaits the call, then picks one outcome: success with the body, an error carrying a
 * server message, or an error with a fallback message. Error bodies are parsed as JSON, and only
 * their "message" field is kept.
 */
package com.talravia.dalvivio.view.auth.registerNew

import android.content.Context
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.base.safeCall
import com.talravia.dalvivio.data.api.BasicResponse
import com.talravia.dalvivio.data.api.DalvivioApi2
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.PromeDataModel
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.g22solutions.renzo.base.NetworkException
import com.google.android.gms.common.util.Strings
import com.google.gson.JsonObject
import javax.inject.Inject
import org.json.JSONObject

class RegisterNewNetworkImp @Inject constructor() : RegisterNewNetwork {
    /**
     * Set by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: DalvivioApi2

    override suspend fun registerNew(registerData: JsonObject): NetworkResult<GenerateOtpResponse> =
        safeCall {
            val response = api.loginNew(registerData).await()
            // Any 2xx status counts as success here; unlike the other methods, no result or status
            // field in the body is checked.
            return@safeCall if (response.isSuccessful) {
                NetworkResult.Success(response.body()!!)
            } else {
                // string() consumes the error body, so it is read once and kept in newString.
                val newString = response.errorBody()?.string()
                // isEmptyOrWhitespace is also true for null, so a missing error body falls through
                // to an empty error message.
                if (!Strings.isEmptyOrWhitespace(newString)) {
                    val json = JSONObject(newString)
                    // optString returns an empty string when the key is absent, e.g. {"error":1}
                    // gives "".
                    NetworkResult.Error(NetworkException(json.optString("message")))
                } else {
                    NetworkResult.Error(NetworkException(""))
                }
            }
        }

    override suspend fun registerSocial(registerData: JsonObject): NetworkResult<LoginDataModel> =
        safeCall {
            val response = api.loginSocial(registerData).await()
            return@safeCall if (response.isSuccessful) {
                // A 2xx reply can still be a failure: only result "success" passes, otherwise the
                // body's message, possibly null, becomes the error.
                if (response.body()?.result == "success")
                    NetworkResult.Success(response.body()!!)
                else NetworkResult.Error(NetworkException(response.body()?.message))
            } else {
                val newString = response.errorBody()?.string()
                if (!Strings.isEmptyOrWhitespace(newString)) {
                    val json = JSONObject(newString)
                    NetworkResult.Error(NetworkException(json.optString("message")))
                } else {
                    NetworkResult.Error(NetworkException(""))
                }
            }
        }

    /**
     * Follows the same flow as registerSocial against the account-connect endpoint, but is not one
     * of the RegisterNewNetwork overrides.
     */
    suspend fun connectSocial(registerData: JsonObject): NetworkResult<BasicResponse> =
        safeCall {
            val response = api.connectSocialAccounts(registerData).await()
            return@safeCall if (response.isSuccessful) {
                if (response.body()?.result == "success")
                    NetworkResult.Success(response.body()!!)
                else NetworkResult.Error(NetworkException(response.body()?.message))
            } else {
                val newString = response.errorBody()?.string()
                if (!Strings.isEmptyOrWhitespace(newString)) {
                    val json = JSONObject(newString)
                    NetworkResult.Error(NetworkException(json.optString("message")))
                } else {
                    NetworkResult.Error(NetworkException(""))
                }
            }
        }

    suspend fun checkPromo(context: Context, promoData: JsonObject): NetworkResult<PromeDataModel> =
        safeCall {
            val response = api.checkPromoCode(promoData).await()
            return@safeCall if (response.isSuccessful) {
                // Acceptance here means status == 1; any other value, e.g. 0, yields an error with
                // an empty message.
                if (response.body()?.status == 1)
                    NetworkResult.Success(response.body()!!)
                else NetworkResult.Error(NetworkException(""))
            } else {
                val newString = response.errorBody()?.string()
                if (!Strings.isEmptyOrWhitespace(newString)) {
                    val json = JSONObject(newString)
                    NetworkResult.Error(NetworkException(json.optString("message")))
                } else {
                    // With no readable error body, the localized invalid-promo text is the
                    // fallback, which is why this method needs a Context.
                    NetworkResult.Error(NetworkException(context.getString(R.string.promo_code_is_not_valid)))
                }
            }
        }
}

/*
 * Declares two suspend calls, each wrapped in NetworkResult: JSON sign-up returns an OTP response;
 * JSON social sign-up returns login data.
 */
package com.talravia.dalvivio.view.auth.registerNew

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.google.gson.JsonObject

interface RegisterNewNetwork {
    suspend fun registerNew(registerData: JsonObject): NetworkResult<GenerateOtpResponse>
    suspend fun registerSocial(registerData: JsonObject): NetworkResult<LoginDataModel>
}

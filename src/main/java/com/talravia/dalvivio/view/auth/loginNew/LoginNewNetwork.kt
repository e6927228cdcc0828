/*
 * Declares the suspend calls behind login: login data sent as a JsonObject or as a
 * GeneratePinInput both yield a GenerateOtpResponse, while phone verification and password
 * recovery yield a RegisterDataModel, each wrapped in NetworkResult.
 */
package com.talravia.dalvivio.view.auth.loginNew

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.api.entities.GeneratePinInput
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.google.gson.JsonObject

interface LoginNewNetwork {

    suspend fun login(loginData: JsonObject): NetworkResult<GenerateOtpResponse>

    suspend fun loginDirect(loginData: GeneratePinInput): NetworkResult<GenerateOtpResponse>


    suspend fun verifyPhone(verifyData: JsonObject): NetworkResult<RegisterDataModel>

    suspend fun forgotPassword(forgotData: JsonObject): NetworkResult<RegisterDataModel>
}

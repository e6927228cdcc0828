package com.talravia.dalvivio.features.splash.domain

import com.talravia.dalvivio.data.responses.BaseResponse
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.splash.data.inputs.GenerateTokenInput

/**
 * The splash's calls: registering the device and generating the auth token.
 */
interface SplashRepository {
    suspend fun sendDeviceInfo(input: DeviceInfoInput): BaseResponse
    suspend fun generateToken(input: GenerateTokenInput): String?
}

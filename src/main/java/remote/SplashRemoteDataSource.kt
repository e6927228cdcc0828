/*
 * Implements the splash repository by calling the splash API service directly. Device info is sent
 * and its response validated before it is returned, a token is taken from the generate-token
 * response, and the current user is read from preferences.
 */
package remote

import com.talravia.dalvivio.data.responses.BaseResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.splash.data.SplashApiService
import com.talravia.dalvivio.features.splash.data.inputs.GenerateTokenInput
import com.talravia.dalvivio.features.splash.data.responses.GenerateTokenResponse
import com.talravia.dalvivio.features.splash.domain.SplashRepository
import network.validateResponse

/**
 * The splash repository over the splash's API service.
 */
class SplashRemoteDataSource(
    val service: SplashApiService,
    private val preferencesHelper: PreferencesHelper
) : SplashRepository {

    // -------- Splash repository --------
    override suspend fun sendDeviceInfo(input: DeviceInfoInput): BaseResponse {
        val response = service.sendDeviceInfo(input)
        // validateResponse runs before the response is returned, so a failed response does not
        // reach the caller as a normal value.
        validateResponse(response)
        return response
    }

    /**
     * Null both when the service gives no response and when the response has no token, so callers
     * can't tell the two cases apart.
     */
    override suspend fun generateToken(input: GenerateTokenInput): String? {
        // The response type is declared nullable here, so the service's result is read through a
        // safe call.
        val response: GenerateTokenResponse? = service.generateToken(input)
        // A null response yields a null token.
        return response?.token
    }

    /** The signed-in user, or null for a new user. */
    fun getCurrentUser(): UserModel? = preferencesHelper.getUser()
}

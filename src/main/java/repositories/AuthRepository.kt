package repositories

import com.talravia.dalvivio.data.responses.DeviceResponse
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.data.responses.UserStatusResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.data.AuthApiService
import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.domain.inputs.CheckUserStatusInput
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.domain.inputs.LoginByPasswordInput
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput

/**
 * Repository shared by several features, the variant picked by [kind] as the view-model graph
 * passes it (`AuthRepository(7, authApiService, preferencesHelper)` for sign-in).
 */
class AuthRepository(
    val kind: Int,
    val service: Any,
    val preferencesHelper: PreferencesHelper
) : com.talravia.dalvivio.features.authentication.domain.data_interfaces.AuthRepository {

    // -------- Auth repository --------

    private val authApi: AuthApiService get() = service as AuthApiService

    suspend fun getCountries(): List<CountryDto> = authApi.getCountryCodes()

    /**
     * Signs in with the password; the answer is mapped to a UserResponse in the stored language.
     */
    suspend fun login(telephoneNumber: String, password: String, deviceNumber: String): UserResponse? =
        authApi.loginByPassword(LoginByPasswordInput(telephoneNumber, password, deviceNumber))
            .toUserResponse(preferencesHelper.languageCode)

    suspend fun checkUserStatus(input: CheckUserStatusInput): UserStatusResponse = authApi.checkUserStatus(input)

    suspend fun verifyOtp(input: VerifyOtpInput): UserResponse = authApi.verifyOTP(input)

    suspend fun generatePin(input: GeneratePinInput): UserResponse = authApi.generatePIN(input)

    suspend fun sendDeviceInfo(input: DeviceInfoInput): DeviceResponse? = authApi.sendDeviceInfo(input)
}

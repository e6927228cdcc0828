/*
 * Sets the loading state, verifies the code with the repository, and then registers the device
 * with the returned subscriber id; loading is not cleared here.
 */
package app.verification

import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import kotlin.jvm.internal.Ref

// The verification response and the registered token are written back to the caller's holders
suspend fun verifyOtpCoroutine(
    viewModel: VerificationViewModel,
    phone: String,
    otpCode: String,
    userPassword: String,
    tokenRef: Ref.ObjectRef<String?>,
    responseRef: Ref.ObjectRef<UserResponse?>
) {
    viewModel.reduceState(VerificationStateUpdate.loadingState)
    val verifyOptInput = VerifyOtpInput(
        phonenumber = phone,
        otpcode = otpCode,
        userpassword = userPassword,
        deviceId = viewModel.preferencesStore.getDeviceId(),
    )
    // The response is stored before registration, so the caller can read it even if registerDevice
    // throws. There is no try block, so failures propagate to the caller.
    responseRef.element = viewModel.authRepository.verifyOtp(verifyOptInput)
    val response = responseRef.element
    // A null response still leads to registration, with an empty subscriber id and device type.
    tokenRef.element = viewModel.registerDevice(
        subscriberId = response?.subscriberId?.toString() ?: "",
        subscriberPassword = userPassword,
        deviceId = viewModel.deviceRepository.getDeviceId(),
        deviceType = response?.userType ?: "",
    )
}

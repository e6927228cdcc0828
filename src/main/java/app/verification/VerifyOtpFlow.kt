/*
 * Runs the full code verification: it turns loading on, verifies the code with the repository,
 * registers the device, saves the token and the user, and then sends a side effect that depends on
 * payment status. Any exception becomes an error side effect, and the finally block clears loading
 * in every outcome.
 */
package app.verification

import app.mvi.ErrorEffectFactory
import app.smarttv.share.ShareScreenResultLambda
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import kotlin.jvm.internal.Ref

suspend fun verifyOtpFlow(
    viewModel: VerificationViewModel,
    phone: String,
    otpCode: String,
    userPassword: String
) {
    // Shared holder so the failure side effect can read the response
    val response = Ref.ObjectRef<UserResponse?>()
    try {
        viewModel.reduceState(LoadingStateUpdate(viewModel, 0))
        val verifyOptInput = VerifyOtpInput(
            phonenumber = phone,
            otpcode = otpCode,
            userpassword = userPassword,
            deviceId = viewModel.preferencesStore.getDeviceId(),
        )
        response.element = viewModel.authRepository.verifyOtp(verifyOptInput)
        // A null response also fails this check, so the later !! uses cannot throw. The finally
        // block still clears loading after this return.
        if (response.element?.result != "success") {
            viewModel.sendSideEffect(ShareScreenResultLambda(response, 2))
            return
        }
        val registerDevice = viewModel.registerDevice(
            subscriberId = response.element!!.subscriberId.toString(),
            subscriberPassword = userPassword,
            deviceId = viewModel.deviceRepository.getDeviceId(),
            deviceType = response.element!!.userType ?: "",
        )
        // A null token is not saved, and the flow goes on.
        registerDevice?.let { string ->
            viewModel.preferencesStore.saveToken(
                token = string
            )
        }
        // If toUserModel returns null, the flow stops with no side effect, and loading is still
        // cleared.
        val userResponse = toUserModel(response.element!!, userPassword) ?: return
        viewModel.preferencesStore.saveUser(
            user = userResponse
        )
        val status = viewModel.checkPaymentStatus(
            expirationString = userResponse.paymentExpiration,
            status = userResponse.paymentStatus
        )
        if (status) {
            viewModel.sendSideEffect(VerificationScreenFactory.verifiedPaymentActive)
        } else {
            viewModel.sendSideEffect(VerificationScreenFactory.verifiedPaymentInactive)
        }
    } catch (exception: Exception) {
        // Exceptions from any step, including the saves, are reported this way instead of reaching
        // the caller.
        viewModel.sendSideEffect(
            ErrorEffectFactory(
                e = exception,
                context = 6
            )
        )
    } finally {
        viewModel.reduceState(LoadingStateUpdate(viewModel, 1))
    }
}

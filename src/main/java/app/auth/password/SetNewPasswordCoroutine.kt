/*
 * Sets the user's new password and then registers the device. The API reply is written to
 * resultRef and the returned token to tokenRef, which are the only ways these values leave the
 * function.
 */
package app.auth.password

import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import app.auth.request.SetPasswordInput
import kotlin.jvm.internal.Ref

suspend fun setNewPassword(
    viewModel: PasswordViewModel,
    resultRef: Ref.ObjectRef<Any?>,
    password: String,
    userId: Int,
    tokenRef: Ref.ObjectRef<String?>,
    user: UserResponse?,
    phoneNumber: String
) {
    // The reply is stored before registration, whatever its content.
    resultRef.element = SetPasswordInput(
        password = password
    ).let { input ->
        viewModel.authRepository.authApi.setNewPassword(
            userId = userId,
            request = input
        )
    }

    // A null user gives an empty device id and an empty user type.
    val device = user?.subscriberId?.toString() ?: ""
    // registerDevice does not read its package type; it fetches the push token itself.
    val fcm = ""
    val uuid = user?.userType ?: ""

    // Registration runs regardless of the password reply; only an exception thrown by
    // setNewPassword stops it.
    tokenRef.element = viewModel.registerDevice(
        device,
        phoneNumber,
        fcm,
        uuid
    )
}

package app.auth.password

import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlin.jvm.internal.Ref

suspend fun login(
    viewModel: PasswordViewModel,
    phoneNumber: String,
    password: String,
    dialCode: String,
    tokenRef: Ref.ObjectRef<String?>
) {
    // A null login result skips everything; no state reset or event is sent in that case.
    viewModel.authRepository.login(
        telephoneNumber = phoneNumber,
        password = password,
        deviceNumber = dialCode,
    )?.let { user ->

        val deviceId = user.subscriberId.toString()

        val fcm = viewModel.deviceRepository.getFcmToken()

        val uuid = user.userType ?: ""

        // The token is stored in the shared ref so the caller can read it after this returns.
        tokenRef.element = viewModel.registerDevice(
            deviceId,
            dialCode,
            fcm,
            uuid
        )

        tokenRef.element?.let {
            viewModel.preferencesHelper.saveToken(it)
        }

        // User and logged-in flag are saved even when device registration returned no token.
        viewModel.preferencesHelper.saveUser(
            user.toStoredUser(dialCode)
        )

        viewModel.preferencesHelper.setLoggedIn()

        // A token sends MESSAGE_3, a no-op action; without one loading is cleared and the
        // login_failed message is sent.
        if (tokenRef.element != null) {
            viewModel.sendEvent(PasswordErrorMessageSupplier.MESSAGE_3)
        } else {
            viewModel.reduceState(
                PasswordStateUpdater(
                    viewModel = viewModel, mode = 5
                )
            )
            viewModel.sendEvent(
                PasswordErrorMessageSupplier.MESSAGE_4
            )
        }
    }
}

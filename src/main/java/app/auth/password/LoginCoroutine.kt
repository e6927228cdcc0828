package app.auth.password

import app.mvi.StringResourceMessage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.domain.toUserModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlin.jvm.internal.Ref
import passwordflow.PasswordSignedIn

suspend fun login(
    viewModel: PasswordViewModel,
    phoneNumber: String,
    password: String,
    dialCode: String,
    tokenRef: Ref.ObjectRef<String?>
) {
    // A null login result skips everything; no state reset or event is sent in that case. A
    // refused sign-in (a result other than "success", as a wrong password gives) registers and
    // stores nothing, so it ends without a token below.
    viewModel.authRepository.login(
        telephoneNumber = phoneNumber,
        password = password,
        deviceNumber = dialCode,
    )?.let { user ->
      if (user.result == "success") {

        val deviceId = user.subscriberId.toString()

        // registerDevice does not read its package type; it fetches the push token itself.
        val fcm = ""

        val uuid = user.userType ?: ""

        // The token is stored in the shared ref so the caller can read it after this returns.
        tokenRef.element = viewModel.registerDevice(
            deviceId,
            dialCode,
            fcm,
            uuid
        )

        tokenRef.element?.let {
            viewModel.preferencesHelper.setAuthToken(it)
        }

        // The user is saved even when device registration returned no token.
        viewModel.preferencesHelper.setUser(
            toUserModel(user, dialCode)
        )
      }

        // A token tells the screen the user is in; without one loading is cleared and the
        // login_failed message is sent.
        if (tokenRef.element == null) {
            viewModel.reduceState { copy(loading = false) }
            viewModel.sendSideEffect { StringResourceMessage(R.string.login_failed) }
        } else {
            viewModel.sendSideEffect { PasswordSignedIn }
        }
    }
}

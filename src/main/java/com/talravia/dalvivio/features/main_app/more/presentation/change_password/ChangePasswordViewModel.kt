package com.talravia.dalvivio.features.main_app.more.presentation.change_password

import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.crashlytics.internal.common.h_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.y_2
import changepassword.ChangePasswordCompletionHandler
import app.changepassword.ChangePasswordEvent
import app.changepassword.ChangePasswordState
import app.changepassword.ProfileFetchCoroutine
import app.changepassword.ResetPasswordEvent
import app.changepassword.ResetPasswordJob
import app.changepassword.ResourceProvider
import app.changepassword.SetNewPasswordJob
import app.changepassword.SetPasswordEvent

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    val preferences: PreferencesHelper,
    val crashReporter: h_2
) : BaseViewModel() {


    override fun createInitialState(): ViewState {
        return ChangePasswordState()
    }

    override fun handleEvent(event: ViewEvent) {
        // The cast throws ClassCastException for any event that is not a ChangePasswordEvent, so
        // only that family may be sent here.
        event as ChangePasswordEvent

        when (event) {
            is ChangePasswordEvent.Submit -> {
                (uiState.value as ChangePasswordState).loading = true
                // Shared result slot, filled by the coroutine and read by the completion handler
                val deferred = y_2()
                // The last argument selects the handler's branch: 0 profile fetch, 1 reset, 2 set
                // password.
                launchWithJob(
                    null,
                    body =
                        ProfileFetchCoroutine(
                            deferred,
                            this,
                            null
                        )
                ).invokeOnCompletion(ChangePasswordCompletionHandler(this, deferred, 0))
            }


            is ResetPasswordEvent -> {
                val oldPassword = event.oldPassword
                val newPassword = event.newPassword

                // Allocated before the check, so it goes unused when the fields are blank.
                val deferred = y_2()
                // Whitespace-only input counts as empty, so either field being blank shows the
                // empty-fields message and no request starts.
                if (newPassword.trim().isBlank() || oldPassword.trim().isBlank()) {
                    sendSideEffect(ResourceProvider.EmptyFields)
                } else {
                    launchWithJob(
                        null,
                        body = ResetPasswordJob(
                            deferred,
                            this,
                            oldPassword,
                            newPassword,
                            null
                        )
                    ).invokeOnCompletion(ChangePasswordCompletionHandler(this, deferred, 1))
                }
            }

            is SetPasswordEvent -> {
                val password = event.password
                // The trimmed copies are discarded, so the comparison below uses the raw text and
                // "abc " does not match "abc".
                password.trim()
                val confirmPassword = event.confirmPassword
                confirmPassword.trim()

                val jobHandler = y_2()
                // Mismatch and blank input share one message, and no job starts in either case.
                if (password != confirmPassword || password.isBlank() || confirmPassword.isBlank()) {
                    sendSideEffect(ResourceProvider.PasswordMismatch)

                } else {
                    launchWithJob(
                        null,
                        body = SetNewPasswordJob(
                            jobHandler,
                            this,
                            password,
                            null
                        )

                    ).invokeOnCompletion(ChangePasswordCompletionHandler(this, jobHandler, 2))
                }
            }
        }

    }

}

/*
 * Runs the change-password screen's events through an MVI view model: a submit starts a profile
 * fetch, a reset sends the old and new passwords, and a set sends a confirmed new password. Each
 * network branch creates a Ref slot, launches a job that writes into it, and registers a
 * ChangePasswordCompletionHandler on that job with the same slot and its own index (0, 1 or 2), so
 * the slot is read only after the job ends. Input checks run before any launch; a failing check
 * only emits a string-resource message and starts nothing.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.change_password

import app.mvi.BaseViewModel
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.crashlytics.internal.common.h_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.changepassword.ChangePasswordCompletionHandler
import app.changepassword.ChangePasswordEvent
import app.changepassword.ChangePasswordState
import app.changepassword.ProfileFetchCoroutine
import app.changepassword.ResetPasswordEvent
import app.changepassword.ResetPasswordJob
import app.changepassword.SetNewPasswordJob
import app.changepassword.SetPasswordEvent
import app.mvi.StringResourceMessage

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    val preferences: PreferencesHelper,
    val crashReporter: h_2
) : BaseViewModel<ChangePasswordState, ChangePasswordEvent, ViewSideEffect>() {


    override fun createInitialState(): ChangePasswordState {
        return ChangePasswordState()
    }

    override fun handleEvent(event: ChangePasswordEvent) {
        when (event) {
            is ChangePasswordEvent.Submit -> {
                // Loading is raised before the job starts, so the screen shows progress for the
                // whole fetch.
                state.value.loading = true
                // Shared result slot, filled by the coroutine and read by the completion handler
                val deferred = Ref.ObjectRef<Any?>()
                launchWithJob(null) {
                    ProfileFetchCoroutine(deferred, this@ChangePasswordViewModel).invoke()
                }.invokeOnCompletion(ChangePasswordCompletionHandler(this, deferred, 0))
            }


            is ResetPasswordEvent -> {
                val oldPassword = event.oldPassword
                val newPassword = event.newPassword

                val deferred = Ref.ObjectRef<Any?>()
                // Whitespace-only input counts as empty, e.g. an old password of "   " trims to ""
                // and gets the complete-all-fields message.
                if (newPassword.trim().isBlank() || oldPassword.trim().isBlank()) {
                    sendSideEffect { StringResourceMessage(R.string.txt_please_complete_all_fields) }
                } else {
                    launchWithJob(null) {
                        ResetPasswordJob(deferred, this@ChangePasswordViewModel, oldPassword, newPassword).execute()
                    }.invokeOnCompletion(ChangePasswordCompletionHandler(this, deferred, 1))
                }
            }

            is SetPasswordEvent -> {
                val password = event.password
                password.trim()
                val confirmPassword = event.confirmPassword
                confirmPassword.trim()

                val jobHandler = Ref.ObjectRef<Any?>()
                // Any mismatch or blank entry stops here, e.g. "abc" against "abd" emits the
                // mismatch message and launches no job.
                if (password != confirmPassword || password.isBlank() || confirmPassword.isBlank()) {
                    sendSideEffect { StringResourceMessage(R.string.txt_confirm_password_not_match) }

                } else {
                    launchWithJob(null) {
                        SetNewPasswordJob(jobHandler, this@ChangePasswordViewModel, password).execute()
                    }.invokeOnCompletion(ChangePasswordCompletionHandler(this, jobHandler, 2))
                }
            }
        }

    }

}

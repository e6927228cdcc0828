/*
 * Runs when a job of ChangePasswordViewModel ends and reads the same resultRef holder that the job
 * wrote into. The error argument is never read, so each branch runs whether the job failed or not.
 * Kind 0 rebuilds the state from the stored profile. The other kinds start a new job that hands
 * the stored result to the matching result handler.
 */
package app.changepassword

import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch: 0 updates state, 1 handles a reset result, and any other value handles a
 * set-password result.
 */
class ChangePasswordCompletionHandler(
    private val viewModel: ChangePasswordViewModel,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        when (kind) {
            0 -> {
                // Reads whatever was last stored in the shared result holder; a missing profile
                // counts as having no password.
                viewModel.reduceState {
                    // Example: a profile with userpwdStatus true gives passwordTitleState true.
                    // False, null or no profile gives false. Every other field takes its default,
                    // because a new state replaces the current one.
                    ChangePasswordState(passwordTitleState = (resultRef.element as ProfileDetailsResponse?)?.userpwdStatus == true)
                }
            }
            1 -> {
                // A null first argument passes no job or context to launchWithJob.
                viewModel.launchWithJob(null) {
                    ResetPasswordResultHandler(resultRef, viewModel).execute()
                }
            }
            else -> {
                viewModel.launchWithJob(null) {
                    SetNewPasswordResultHandler(resultRef, viewModel).execute()
                }
            }
        }
    }
}

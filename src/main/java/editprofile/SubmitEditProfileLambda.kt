package editprofile

import app.mvi.StringResourceMessage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileResponse
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import kotlin.jvm.internal.Ref

/**
 * Clears the loading flag and sends the effect for the profile update result.
 * On success it then waits two seconds.
 */
internal class SubmitEditProfileLambda(
    private val viewModel: EditScreenViewModel,
    private val profileResult: Ref.ObjectRef<EditProfileResponse?>
) {
    suspend operator fun invoke() {
        // The flag is cleared before the result is checked, so both the success and the failure
        // path leave loading off.
        viewModel.state.value.loading = false
        val resp = profileResult.element
        // A null response or a null result compares unequal here, so it takes the failure path;
        // the match is case-sensitive.
        if (resp?.result.equals("success", ignoreCase = false)) {
            viewModel.sendSideEffect { StringResourceMessage(R.string.successfully_updated) }
            // The two-second wait happens after the success effect is sent, so the caller resumes
            // only once it has passed.
            kotlinx.coroutines.delay(2000L)
        } else {
            viewModel.sendSideEffect { EditProfileSideEffect.SaveFailed }
        }
    }
}

/*
 * A job-completion callback for the edit-profile view model that holds the result box its job
 * fills in. For kind 0 it copies the fetched profile into the screen state and ends loading. For
 * any other kind it starts another job that runs SubmitEditProfileLambda on the same box.
 */
package editprofile

import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileResponse
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import kotlin.jvm.internal.Ref

/**
 * Completion of the edit-profile jobs; runs however the job ended, reading whatever [resultRef]
 * holds. Kind 0 puts the fetched profile into the state, any other kind handles the save result.
 */
class EditProfileCompletionHandler(
    private val viewModel: EditScreenViewModel,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : (Throwable?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Throwable?) {
        // kind is fixed at construction. Only 0 is handled separately, so every other value, such
        // as 1 or -1, takes the save path.
        when (kind) {
            0 -> {
                // A missing profile leaves every profile field null.
                val profile = resultRef.element as ProfileDetailsResponse?
                viewModel.reduceState {
                    // copy keeps every other state field, and loading becomes false whether a
                    // profile arrived or not.
                    copy(
                        loading = false,
                        profileData = profile,
                        username = profile?.name,
                        profileColor = profile?.profileBGColor,
                        countryCode = profile?.countryCode,
                        msisdn = profile?.msisdn,
                        countryName = profile?.countryName
                    )
                }
            }
            else -> viewModel.launchWithJob(null) {
                // The cast changes only the generic type, which erasure cannot check. A value of
                // the wrong type in the box fails only when the lambda reads its element.
                SubmitEditProfileLambda(viewModel, resultRef as Ref.ObjectRef<EditProfileResponse?>)()
            }
        }
    }
}

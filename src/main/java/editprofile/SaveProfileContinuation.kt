/*
 * Sends the edit request for the stored user's id, or 0 when no user is stored, and returns the
 * API result unchanged; unlike the fetch, it never touches the loading state.
 */
package editprofile

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.EditProfileApiService
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileRequest
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

@Suppress("NAME_SHADOWING")
internal suspend fun EditScreenViewModel.saveProfile(
    request: EditProfileRequest
): Any? {
    val userId = preferences.getUser()?.id ?: 0
    return (repository.a as EditProfileApiService).editProfile(
        userId = userId,
        request = request
    )
}

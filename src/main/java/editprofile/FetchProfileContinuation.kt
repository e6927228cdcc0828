/*
 * Sets loading, then requests profile details for the stored user's id, using 0 when no user is
 * stored. initialLoad is cleared only after the call returns, and loading is left on for the
 * caller to clear.
 */
package editprofile

import android.util.Log
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.EditProfileApiService
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

internal suspend fun EditScreenViewModel.fetchProfile(): Any? {
    reduceState { copy(loading = true) }
    Log.e("DealsApiCalled", "called")

    val userId = preferences.getUser()?.id ?: 0
    val result = (repository.a as EditProfileApiService).profileDetails(userId)
    initialLoad = false
    return result
}

/*
 * Handles a failed call by type: 0 clears the loading flag, and any other type relaunches the
 * profile fetch.
 */
package editprofile

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

@Suppress("unused", "NAME_SHADOWING")
internal fun EditScreenViewModel.errorHandler(type: Int, error: Throwable) {
    when (type) {
        0 -> reduceState { copy(loading = false) }
        else -> launchWithJob(null) {
            fetchProfile()
        }
    }
}

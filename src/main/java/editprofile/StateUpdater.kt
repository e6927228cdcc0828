/*
 * Builds the next state from a copy of the current one: type 0 sets username from an
 * OnChangeUserName event, and any other type sets profileColor; an event of the wrong class throws
 * ClassCastException.
 */
package editprofile

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

internal fun EditScreenViewModel.stateUpdater(
    type: Int,
    args: EditScreenEvent,
): EditProfileState {
    val current = state.value
    return when (type) {
        0 -> current.copy(username = (args as OnChangeUserName).username)
        else -> current.copy(
            profileColor = (args as OnProfileColorChangedClick).selectedColor
        )
    }
}

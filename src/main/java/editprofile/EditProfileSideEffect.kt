package editprofile

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effects of the edit-profile screen other than messages.
 */
sealed class EditProfileSideEffect : ViewSideEffect {

    /** The stored user was cleared. */
    object Logout : EditProfileSideEffect()

    /** The edit request did not answer "success". */
    object SaveFailed : EditProfileSideEffect()
}

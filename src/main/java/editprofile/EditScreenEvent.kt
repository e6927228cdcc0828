package editprofile

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the edit-profile screen; the field events are OnChangeUserName,
 * OnProfileColorChangedClick and SaveEditProfileData.
 */
sealed class EditScreenEvent : ViewEvent {

    /** Loads the profile; sent by the view model at construction. */
    object Init : EditScreenEvent()

    /** Hides the dialog. */
    object Cancel : EditScreenEvent()

    /** Clears the stored user and sends the logout effect. */
    object Logout : EditScreenEvent()

    /** Loads the country list again. */
    object Retry : EditScreenEvent()
}

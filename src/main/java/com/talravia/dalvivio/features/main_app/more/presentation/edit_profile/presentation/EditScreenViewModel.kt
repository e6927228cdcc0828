package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation

import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileRequest
import com.google.firebase.crashlytics.internal.common.q_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.y_2
import editprofile.EditProfile
import editprofile.EditProfileCompletionHandler
import editprofile.EditProfileSideEffect
import editprofile.EditProfileState
import editprofile.EditProfileStateUpdater
import editprofile.EditScreenEvent
import editprofile.FetchListContinuation
import editprofile.FetchProfileContinuation
import editprofile.InputStateUpdater
import editprofile.LoadingStateUpdater
import editprofile.OnChangeUserName
import editprofile.OnProfileColorChangedClick
import editprofile.SaveEditProfileData

@HiltViewModel
class EditScreenViewModel @Inject constructor(
    val repository: q_2,
    val preferences: PreferencesHelper
) : BaseViewModel() {
    override fun createInitialState(): EditProfileState {
        return EditProfileState()
    }

    var initialLoad = true

    /**
     * Queues Init at construction so the profile loads without any action from the screen.
     */
    init {
        sendEvent(EditScreenEvent.Init)
    }

    override fun handleEvent(event: ViewEvent) {
        // The cast throws ClassCastException for any other event type.
        event as EditScreenEvent
        when (event) {

            is EditScreenEvent.Cancel -> {
                reduceState(EditProfileStateUpdater.Hide)
            }

            is EditScreenEvent.Init -> {
                // initialLoad is never cleared here, so every Init starts another fetch.
                if (initialLoad) {
                    // Shared result slot, filled by the coroutine and read by the completion handler
                    val deferred = y_2()
                    // Branch 0 of the completion handler covers the profile fetch, and branch 1
                    // covers the save below.
                    launchWithJob(null, body = FetchProfileContinuation(this, deferred, null))
                        .invokeOnCompletion(EditProfileCompletionHandler(this, deferred, 0))
                }
                // Runs whether or not a fetch was started.
                reduceState(LoadingStateUpdater(this, 2))
            }

            is EditScreenEvent.Logout -> {
                // Clearing the stored user is what logs out, and it happens before the side effect
                // so the next screen sees no user.
                preferences.setUser(null)
                sendSideEffect(EditProfileSideEffect.PasswordNoOpAction)

            }

            is EditScreenEvent.Retry -> {
                reduceState(LoadingStateUpdater(this, 1))
                // Unlike Init, no completion handler is attached, so a retry failure reaches no
                // handler here.
                launchWithJob(null, body = FetchListContinuation(this, null))
            }

            is OnChangeUserName -> {
                // The last argument selects the field: 0 updates the name, 1 updates the colour.
                reduceState(InputStateUpdater(this, event, 0))

            }

            is OnProfileColorChangedClick -> {
                reduceState(InputStateUpdater(this, event, 1))

            }

            is SaveEditProfileData -> {
                // With no stored user the phone is null, and the request is still sent with msisdn
                // null.
                val userModel: UserModel? = preferences.getUser()
                val msisdn: String? = userModel?.getPhone()

                // msisdn is positional between named arguments, which is valid only because it
                // sits in its own parameter slot.
                val editProfileRequest = EditProfileRequest(
                    countryCode = event.countryCode,
                    countryName = event.countryName,
                    msisdn, // Use the retrieved phone number from preferences
                    name = event.name,
                    profileBGColor = event.profileBGColor
                )

                (uiState.value as EditProfileState).loading = true

                val deferred = y_2()
                launchWithJob(
                    null,
                    body =
                        EditProfile(
                            deferred,
                            this,
                            editProfileRequest,
                            null
                        )
                ).invokeOnCompletion(EditProfileCompletionHandler(this, deferred, 1))
            }
        }
    }

}

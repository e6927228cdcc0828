/*
 * Drives the edit-profile screen as an MVI view model: construction queues an Init event, which
 * starts a profile fetch while initialLoad is set and then updates state, and later events edit
 * the name or colour in state, retry the list load, log out or save. Fetch and save share one
 * pattern: the suspend call writes its result into a Ref slot inside launchWithJob, and an
 * EditProfileCompletionHandler registered on that job reads the slot, with an index telling the
 * two apart, once the job ends. Logout clears the stored user before emitting its side effect.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation

import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileRequest
import com.google.firebase.crashlytics.internal.common.q_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import editprofile.EditProfileCompletionHandler
import editprofile.EditProfileSideEffect
import editprofile.EditProfileState
import editprofile.EditScreenEvent
import editprofile.EditScreenStateLambda
import editprofile.fetchList
import editprofile.fetchProfile
import editprofile.saveProfile
import editprofile.stateUpdater
import editprofile.OnChangeUserName
import editprofile.OnProfileColorChangedClick
import editprofile.SaveEditProfileData

@HiltViewModel
class EditScreenViewModel @Inject constructor(
    val repository: q_2,
    val preferences: PreferencesHelper
) : BaseViewModel<EditProfileState, EditScreenEvent, ViewSideEffect>() {
    override fun createInitialState(): EditProfileState {
        return EditProfileState()
    }

    /**
     * Starts true so the first Init fetches the profile.
     */
    var initialLoad = true

    /**
     * Kotlin runs initializers in declaration order, so initialLoad is already true when this Init
     * is queued.
     */
    init {
        sendEvent(EditScreenEvent.Init)
    }

    override fun handleEvent(event: EditScreenEvent) {
        when (event) {

            is EditScreenEvent.Cancel -> {
                // Cancel only hides the delete dialog; nothing else in state changes.
                reduceState { copy(showDeleteDialogStat = false) }
            }

            is EditScreenEvent.Init -> {
                // initialLoad is cleared by fetchProfile, so only Inits before a fetch has run start
                // one.
                if (initialLoad) {
                    // Shared result slot, filled by the coroutine and read by the completion handler
                    val deferred = Ref.ObjectRef<Any?>()
                    launchWithJob(null) { deferred.element = fetchProfile() }
                        .invokeOnCompletion(EditProfileCompletionHandler(this, deferred, 0))
                }
                // This state update runs on every Init, whether or not a fetch was started above.
                reduceState { EditScreenStateLambda(this@EditScreenViewModel, 2)(this) as EditProfileState }
            }

            is EditScreenEvent.Logout -> {
                preferences.setUser(null)
                sendSideEffect { EditProfileSideEffect.Logout }

            }

            is EditScreenEvent.Retry -> {
                // Retry updates state first, then launches fetchList with no completion handler,
                // so its result does not go through a Ref slot.
                reduceState { EditScreenStateLambda(this@EditScreenViewModel, 1)(this) as EditProfileState }
                launchWithJob(null) { fetchList() }
            }

            is OnChangeUserName -> {
                // Name and colour edits change state only, through stateUpdater with separate
                // indices; nothing is sent until a save.
                reduceState { stateUpdater(0, event) }

            }

            is OnProfileColorChangedClick -> {
                reduceState { stateUpdater(1, event) }

            }

            is SaveEditProfileData -> {
                // The phone number comes from the stored user, not the event; with no user stored,
                // msisdn is null in the request.
                val userModel: UserModel? = preferences.getUser()
                val msisdn: String? = userModel?.phone

                val editProfileRequest = EditProfileRequest(
                    countryCode = event.countryCode,
                    countryName = event.countryName,
                    msisdn, // Use the retrieved phone number from preferences
                    name = event.name,
                    profileBGColor = event.profileBGColor
                )

                // Loading is raised before the save job starts, so progress shows until the
                // handler runs.
                state.value.loading = true

                val deferred = Ref.ObjectRef<Any?>()
                launchWithJob(null) { deferred.element = saveProfile(editProfileRequest) }
                    .invokeOnCompletion(EditProfileCompletionHandler(this, deferred, 1))
            }
        }
    }

}

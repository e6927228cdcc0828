/*
 * Tests the more area's view models directly, without drawing screens: the more screen's profile
 * and support links, edit profile, change password, the notifications switch and log out. Each
 * test builds a more-area activity only to own the view models and stores a freshly registered
 * account as the signed-in user. It then sends events and waits on the model's state, its side
 * effects or the server's account record. Side effects are gathered by coroutines in a
 * main-dispatcher scope owned by the test and cancelled after each test.
 */
package com.talravia.dalvivio.features.main_app.more

import accountsetting.OnNotificationChanged
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.changepassword.ChangePasswordEffect
import app.changepassword.ResetPasswordEvent
import app.more.ui.EmptyActionValue
import app.mvi.BaseViewModel
import app.mvi.StringResourceMessage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity
import editprofile.OnChangeUserName
import editprofile.OnProfileColorChangedClick
import editprofile.SaveEditProfileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import more.OnLoadSupportLinks
import more.OnLogout
import more.OnScreenOpened
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreTest : ReplacementServerTest() {
    /**
     * Side-effect collectors run in this scope on the main dispatcher, and cancelScope stops them
     * between tests.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun cancelScope() = scope.cancel()

    /** An activity of the more area, whose graph gives the view models. */
    private fun activity(): ViewModelStoreOwner =
        Robolectric.buildActivity(VerifyCancelSubscriptionActivity::class.java).setup().get()

    /** A registered account, stored as the signed-in user. */
    private fun signedIn(phone: String, owner: ViewModelStoreOwner): Int {
        // The account is registered with password "pw-1", which the change-password test gives as
        // the old one.
        val id = server.register(phone, "pw-1")
        // MoreViewModel is used here only to reach its preferences helper, where the user is
        // stored.
        ViewModelProvider(owner)[MoreViewModel::class.java].preferencesHelper
            .setUser(UserModel(id, phone, "EG", "", null, false, "old", false))
        return id
    }

    /**
     * Returns a list that keeps filling, in order, with every side effect the model sends until
     * the scope is cancelled. Callers wait until it is non-empty.
     */
    private fun effectsOf(model: BaseViewModel<*, *, ViewSideEffect>) =
        mutableListOf<ViewSideEffect>().also { list -> scope.launch { model.sideEffectFlow.collect { list += it } } }

    @Test
    fun theMoreScreenShowsTheProfileAndTheServersSupportLinks() {
        val owner = activity()
        val id = signedIn("+201050000001", owner)
        // The name is set on the server record after sign-in, so the profile load below must pick
        // it up.
        server.accounts[id]!!.addProperty("name", "Mona")
        val model = ViewModelProvider(owner)[MoreViewModel::class.java]
        model.sendEvent(OnScreenOpened)
        model.sendEvent(OnLoadSupportLinks)
        settleUntil { model.state.value.supportLink != null }
        assertEquals(server.more.supportLink, model.state.value.supportLink?.supportLink)
        assertEquals(server.more.whatsApp, model.state.value.supportLink?.whatsApp)
        assertEquals("+201050000001", model.state.value.msisdn)
        assertEquals(10, model.state.value.options?.size)
        // The profile header's details come from the server's account.
        val profile = ViewModelProvider(owner)[EditScreenViewModel::class.java]
        settleUntil { profile.state.value.profileData != null }
        assertEquals("Mona", profile.state.value.username)
        assertEquals("+201050000001", profile.state.value.msisdn)
    }

    @Test
    fun editProfileSavesANewNameAndColourAndShowsThem() {
        val owner = activity()
        val id = signedIn("+201050000002", owner)
        val model = ViewModelProvider(owner)[EditScreenViewModel::class.java]
        val effects = effectsOf(model)
        settleUntil { model.state.value.profileData != null }
        model.sendEvent(OnChangeUserName("Salma"))
        model.sendEvent(OnProfileColorChangedClick("#FF5722"))
        // The save event repeats the new name and colour, and only those two are checked
        // afterwards.
        model.sendEvent(SaveEditProfileData("+20", "Egypt", null, "Salma", "#FF5722"))
        settleUntil { effects.isNotEmpty() }
        // Exactly one effect is expected: the success message resource.
        assertEquals(listOf<ViewSideEffect>(StringResourceMessage(R.string.successfully_updated)), effects)
        assertEquals("Salma", server.accounts[id]!!.get("name").asString)
        // Opened again, the screen shows what the server kept.
        val again = ViewModelProvider(activity())[EditScreenViewModel::class.java]
        settleUntil { again.state.value.profileData != null }
        assertEquals("Salma", again.state.value.username)
        assertEquals("#FF5722", again.state.value.profileColor)
    }

    @Test
    fun changePasswordChecksTheOldPasswordAndTheNewOneSignsIn() {
        val owner = activity()
        signedIn("+201050000003", owner)
        val model = ViewModelProvider(owner)[ChangePasswordViewModel::class.java]
        val effects = effectsOf(model)
        // A wrong old password must produce only the failure effect.
        model.sendEvent(ResetPasswordEvent("not-it", "pw-2"))
        settleUntil { effects.isNotEmpty() }
        assertEquals(listOf<ViewSideEffect>(ChangePasswordEffect.RESET_FAILED), effects)
        model.sendEvent(ResetPasswordEvent("pw-1", "pw-2"))
        // The list still holds the earlier failure, so the wait looks for the success among its
        // entries.
        settleUntil { ChangePasswordEffect.RESET_SUCCESS in effects }
        // A password view model from a sign-in activity gives access to the login repository used
        // to check both passwords.
        val auth = ViewModelProvider(Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get())[PasswordViewModel::class.java]
        // runBlocking lets the test call the suspending login directly on the test thread.
        runBlocking {
            assertEquals("success", auth.authRepository.login("+201050000003", "pw-2", "")?.result)
            assertTrue(auth.authRepository.login("+201050000003", "pw-1", "")?.result != "success")
        }
    }

    @Test
    fun theNotificationsSwitchIsSentAndKept() {
        val owner = activity()
        val id = signedIn("+201050000004", owner)
        val model = ViewModelProvider(owner)[AccountSettingViewModel::class.java]
        model.sendEvent(OnNotificationChanged(true))
        // The state is awaited before the server is read, so each server check follows the model's
        // update.
        settleUntil { model.state.value.notificationBtn }
        assertEquals(true, server.accounts[id]!!.get("userNotificationStatus").asBoolean)
        model.sendEvent(OnNotificationChanged(false))
        settleUntil { !model.state.value.notificationBtn }
        assertEquals(false, server.accounts[id]!!.get("userNotificationStatus").asBoolean)
    }

    @Test
    fun logOutClearsTheSessionAndReturnsToSignIn() {
        val owner = activity()
        signedIn("+201050000005", owner)
        val model = ViewModelProvider(owner)[MoreViewModel::class.java]
        val effects = effectsOf(model)
        model.sendEvent(OnLogout)
        settleUntil { effects.isNotEmpty() }
        // Log out must send a single EmptyActionValue effect.
        assertEquals(listOf<ViewSideEffect>(EmptyActionValue), effects)
        assertNull(model.preferencesHelper.getUser())
        // The app's start then leads to sign-in.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition stores it in next
        // for the check below.
        settleUntil { next = app.nextStartedActivity; next != null }
        assertEquals(AuthenticationActivity::class.java.name, next?.component?.className)
    }
}

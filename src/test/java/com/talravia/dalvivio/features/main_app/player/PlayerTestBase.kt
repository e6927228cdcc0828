/*
 * Gives player tests two steps that run in order. signIn registers an account on the server and
 * signs it in through the password screen's view model. openPlayer then starts PlayerActivity with
 * the extras the app passes and searches the window's view tree for the player view. Each step
 * ends with settleUntil on a condition, so a test goes on to assert against a signed-in user and
 * an item already loaded.
 */
package com.talravia.dalvivio.features.main_app.player

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.player.DalvivioPlayerView
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import passwordflow.SubmitPasswordEvent

/** Player tests: a signed-in account, and the player opened as the app opens it. */
abstract class PlayerTestBase : ReplacementServerTest() {
    /** Signs a new account in through the password screen and returns its id. */
    fun signIn(phone: String): Int {
        // The password is built from the phone as "pw-" plus the number, so the password submitted
        // below always matches the registered one without being passed around.
        val id = server.register(phone, "pw-$phone")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        // The event below carries only the password, so the phone number is put in the preferences
        // before the event is sent.
        model.preferencesHelper.setPhoneNumber(phone)
        model.sendEvent(SubmitPasswordEvent("pw-$phone"))
        // Both parts are needed. The stored user must carry the registered id, and loading must be
        // over, so a user saved before the view model finishes its state update does not end the
        // wait.
        settleUntil { model.preferencesHelper.getUser()?.id == id && !model.state.value.loading }
        return id
    }

    /** Opens the player on [contentId] as the app does, and waits until its player view holds an item. */
    fun openPlayer(contentId: Int, episodeId: Int? = null): Pair<ActivityController<PlayerActivity>, DalvivioPlayerView> {
        // Ids go into the intent as strings under "id" and "episode_id". The episode extra is left
        // out entirely when episodeId is null.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("id", contentId.toString())
        episodeId?.let { intent.putExtra("episode_id", it.toString()) }
        return openPlayer(intent)
    }

    /** Opens the player with the intent that started it, and waits until its player view holds an item. */
    fun openPlayer(intent: Intent): Pair<ActivityController<PlayerActivity>, DalvivioPlayerView> {
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        var view: DalvivioPlayerView? = null
        // The lambda searches the tree afresh on each run and keeps the result in view. The
        // non-null assertion after the wait relies on the last run having found a view with a
        // current item.
        settleUntil { view = find(controller.get().window.decorView); view?.currentItem != null }
        return controller to view!!
    }
}

/**
 * Depth-first search that returns the first DalvivioPlayerView in child order, or null when there
 * is none. A matching view is returned before any of its children are searched.
 */
private fun find(view: View): DalvivioPlayerView? = when (view) {
    is DalvivioPlayerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
    else -> null
}

/*
 * Exercises the subscriptions the application sets up on its event buses. Each test posts onto one
 * bus and checks what follows: another bus's event, a dialog over the current screen, or progress
 * kept by the replacement server.
 */
package com.talravia.dalvivio

import android.content.ContextWrapper
import app.prefs.PreferencesHelperImp
import app.rx.pages.EmptyState
import app.rx.pages.EventBus
import app.rx.pages.LoadingState
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import events.ContentEventBus
import events.ContentRateWatchEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import playback.WatchEvent
import playback.WatchEventBus
import playback.WatchEventWrapper
import ui.DialogHolder

/** The buses DalvivioApp subscribes to as it starts, and what each of its subscriptions does. */
@RunWith(RobolectricTestRunner::class)
class AppEventBusTest : ReplacementServerTest() {

    @Test
    fun aStaleRateWatchEventForTheStoredTierPublishesLoadingStateAndAFreshOneDoesNot() {
        val app = RuntimeEnvironment.getApplication() as DalvivioApp
        // The stored user's tier, "2", decides how old a rate-watch event must be to count as
        // stale.
        PreferencesHelperImp(app).setUser(UserModel(7, "+201055555555", "EG", "op", null, true, "2", false))
        val published = mutableListOf<LoadingState>()
        // Records every LoadingState that the app's subscription publishes on the shared bus.
        val watch = EventBus.eventsOf(LoadingState::class.java).subscribe { published.add(it) }

        // Posted a minute ahead: the elapsed time is negative, which never counts as stale.
        ContentEventBus.bus.onNext(ContentRateWatchEvent(System.currentTimeMillis() + 60_000))
        assertEquals(0, published.size)
        // Tier "2" goes stale at 20.
        ContentEventBus.bus.onNext(ContentRateWatchEvent(System.currentTimeMillis() - 25))
        // 25 ms in the past is beyond tier "2"'s 20, so at least one LoadingState is published.
        assertTrue(published.isNotEmpty())
        // The bus outlives the test, so the subscription is disposed to stop it adding to this
        // list.
        watch.dispose()
    }

    @Test
    fun anEmptyStateShowsTheLoadingDialogOverTheResumedActivity() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // Setup resumes the activity, so the dialog has a screen to appear over.
        EventBus.bus.onNext(EmptyState.INSTANCE)

        val dialog = ShadowDialog.getLatestDialog()
        // The holder's reference must point at the very dialog Robolectric saw shown last.
        assertSame(DialogHolder.current?.get(), dialog)
        assertTrue(dialog.isShowing)
        // The dialog is built on the activity, under the dialog theme's wrapper.
        assertSame(activity, (dialog.context as ContextWrapper).baseContext)
    }

    @Test
    fun aFinishedViewingOnTheWatchBusIsReportedAndTheServerKeepsItsProgress() {
        val app = RuntimeEnvironment.getApplication() as DalvivioApp
        val id = server.register("+201055550110", "pw-110")
        PreferencesHelperImp(app).setUser(UserModel(id, "+201055550110", "EG", "op", null, true, "paid", false))

        WatchEventBus.events.onNext(WatchEventWrapper(WatchEvent("103", true, 95, 1, 35), ""))
        // The report goes to the server over the network, so the test waits until the server holds
        // progress for content 103 under this user.
        settleUntil { server.catalogue.progress[id]?.get(103) != null }
        assertEquals(95, server.catalogue.progress[id]?.get(103))
    }
}

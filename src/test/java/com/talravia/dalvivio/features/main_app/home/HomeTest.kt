/*
 * Exercises the home tab of the main screen for a paid user who signs in with a password. It
 * covers what HomeViewModel loads from the server's catalogue, what the screen draws, the category
 * chips and details, paging of continue watching, and the tab bar. signedInMain registers the
 * account and sets its paid flag and watch progress before signing in, so the home's first load
 * already sees them. The main activity is then built from the intent that the sign-in screen
 * starts. Player starts are read from the activity's started intents, and startedPlayer consumes
 * the one it reads.
 */
package com.talravia.dalvivio.features.main_app.home

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.home.actions.ClickItem
import app.home.actions.RetryEvent
import app.home.actions.ToDetails
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.features.main_app.player.PlayerTestBase
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class HomeTest : PlayerTestBase() {

    /** A paid user, with this watch progress, signs in with a password and lands on the main screen. */
    private fun signedInMain(phone: String, progress: Map<Int, Int> = emptyMap()): MainActivity {
        val id = server.register(phone, "pass-1")
        server.setPaid(id)
        // A LinkedHashMap keeps the given order, which the tests treat as the order watched: later
        // entries are the more recent.
        server.catalogue.progress[id] = LinkedHashMap(progress)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(auth)[PasswordViewModel::class.java]
        model.preferencesHelper.setPhoneNumber(phone)
        model.sendEvent(SubmitPasswordEvent("pass-1"))
        // The wait also requires loading to have ended, so the callback below runs only after
        // sign-in has finished.
        waitFor { model.preferencesHelper.getUser()?.id == id && !model.state.value.loading }
        // The callback is expected to start MainActivity, and the intent it starts is then used to
        // build that activity.
        AuthActivityCallback(auth, 1).invoke()
        val intent = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Waits until the model's first fetch has set a state, so callers read a loaded home.
     */
    private fun homeModel(main: MainActivity) = ViewModelProvider(main)[HomeViewModel::class.java].also { m ->
        waitFor { m.state.value.fetchState != null }
    }

    @Test
    fun theHomeLoadsTheCataloguesSlidersCategoriesAndSectionsAndTheUsersContinueWatching() {
        // A film watched first, then an episode of series 203.
        val main = signedInMain("+201055555501", mapOf(105 to 600, 1000 + 2030 + 2 to 90))
        val state = homeModel(main).state.value

        assertEquals(listOf(101, 201, 301), state.banners?.map { it.contentId })
        assertEquals(listOf("-1", "1", "2", "3"), state.categories?.map { it.id })
        assertEquals(listOf("Films", "Series", "Kids"), state.sections?.map { it.title })
        assertEquals((201..212).map { it.toString() }, state.sections?.get(1)?.data?.map { it.id })
        @Suppress("UNCHECKED_CAST")
        val watching = state.products as List<ContinueWatchingModel>
        // Newest first: the episode entered last leads the list, paired with its content 203,
        // while the film has no episode.
        assertEquals(listOf(203 to 3032, 105 to null), watching.map { it.id to it.episode_id })
        // The screen draws what its own model loaded.
        waitFor { "Films 1" in shown(main) }
        assertEquals(true, "Continue watching" in shown(main))

        // A continue-watching item opens the player on its content, at the episode watched (the
        // main screen's notification permission request is started first).
        shadowOf(main).clearNextStartedActivities()
        click(main, "Series 3 Episode 2")
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Peeking leaves the intent in place, so startedPlayer below can still take it and check
        // it.
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals("203" to "3032", startedPlayer(main))
        // The player opened so plays that episode's stream.
        val (_, view) = openPlayer(intent)
        // The player's current media item must point at the server's stream URL for episode 3032.
        assertEquals(Uri.parse(server.player.streamUrl(3032)), view.player.currentMediaItem?.localConfiguration?.uri)
    }

    @Test
    fun theHomeChipAfterAnotherCategoryShowsTheHomesSectionsAgain() {
        val main = signedInMain("+201055555506")
        // "Films 2" is in the Films section only (the slider shows each category's first).
        waitFor { "Films 2" in shown(main) }
        click(main, "Kids")
        // Both halves of the condition matter: the Kids items must show and the home sections'
        // items must be gone.
        waitFor { "Kids 2" in shown(main) && "Films 2" !in shown(main) }
        // The chips come first: the bottom bar's tab has the same label.
        nodes(main).first { it.config.contains(SemanticsActions.OnClick) && text(it) == "Home" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Back on the home chip, the Films items return and the Kids items disappear.
        waitFor { "Films 2" in shown(main) && "Kids 2" !in shown(main) }
    }

    @Test
    fun aCategoryOpensItsDetailsListAndTheNextPageLoads() {
        val main = signedInMain("+201055555502")
        waitFor { "Films 1" in shown(main) }
        // The section title opens the category details, which list the category's contents.
        click(main, "Films")
        // The details screen opens on the category's name; its list is the category's contents.
        waitFor { shown(main).firstOrNull() == "Films" && "Series" !in shown(main) }
        assertEquals("Films", shown(main).first())
        // Robolectric draws no frames: the grid's new measure once the items arrive, which Compose
        // leaves to the next draw, is run by a layout request, as a device's next frame would run it.
        waitFor { (root(main.window.decorView) as View).requestLayout(); "Films 1" in shown(main) }
        // The first six "Films" texts, in order, must be the category's first six contents.
        assertEquals((1..6).map { "Films $it" }, shown(main).filter { it.startsWith("Films ") }.take(6))

        // Continue-watching pages: twelve watched contents come ten, then the next two.
        val watched = (101..112).associateWith { 60 }
        // Progress is set on the largest account id, which the test takes to be the account it
        // just registered.
        server.catalogue.progress[server.accounts.keys.max()] = LinkedHashMap(watched)
        val model = homeModel(main)
        // Ten is the first page of the twelve.
        assertEquals(10, model.state.value.products?.size)
        model.sendEvent(RetryEvent.INSTANCE)
        waitFor { model.state.value.products?.size == 12 }
        // Newest first: the last one watched, 112, leads the list and the first one watched, 101,
        // ends it.
        assertEquals((112 downTo 101).toList(), model.state.value.products?.map { (it as ContinueWatchingModel).id })
    }

    @Test
    fun aHomeItemOpensTheContentsDetails() {
        val main = signedInMain("+201055555503")
        val model = homeModel(main)
        var effect: ViewSideEffect? = null
        // The collector is launched before the event is sent, so it is already waiting, and it
        // keeps only the first side effect.
        model.viewModelScope.launch { effect = model.sideEffectFlow.first() }
        // The fifth item of the first section is expected to be content 105.
        model.sendEvent(ClickItem(model.state.value.sections!![0].data[4].id))
        waitFor { effect != null }
        assertEquals(ToDetails("105"), effect)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun aHomeItemOpensTheDetailsScreenWithTheContentsTitleCastEpisodesAndComments() {
        val main = signedInMain("+201055555505")
        waitFor { "Series 3" in shown(main) }
        click(main, "Series 3")
        // The details screen draws what its model loaded from the server: title, cast, episodes.
        waitFor { "Series 3 episode 3" in shown(main) }
        val screen = shown(main)
        assertTrue(screen.toString(), listOf("Series 3", "About series 3", "Actor 3A", "Actor 3B", "Episodes", "Comments").all { it in screen })
        assertEquals((1..3).map { "Series 3 episode $it" }, screen.filter { it.startsWith("Series 3 episode") })
        assertEquals(false, "Films 1" in screen)

        // The comments tab lists the comments the server keeps for the content.
        server.details.comments["203"] = mutableListOf(mapOf("id" to 1, "commentContent" to "Great series", "contentId" to "203", "name" to "Viewer", "dateEn" to "Today"))
        click(main, "Comments")
        waitFor { "Great series" in shown(main) }
        assertTrue("Viewer" in shown(main))

        // Play now opens the player on the content, at its first episode.
        click(main, "Play now")
        assertEquals("203" to "3031", startedPlayer(main))
    }

    @Test
    fun theTabsSwitchBetweenHomeSearchReelsFavouritesAndMore() {
        val main = signedInMain("+201055555504")
        waitFor { selected(main, "Home") == true }
        // Home comes last, so the loop also checks returning to the tab the test started on.
        for (tab in listOf("Search", "Reels", "Favorites", "More", "Home")) {
            click(main, tab)
            waitFor { selected(main, tab) == true }
            // The tab's name is used as the assertion message, so a failure names the tab.
            assertEquals(tab, true, selected(main, tab))
        }
    }

    /** The player the main screen starts next: its content and episode. */
    private fun startedPlayer(main: MainActivity): Pair<String?, String?> {
        // The wait only peeks, so nothing is consumed. nextStartedActivity then takes the intent
        // off the queue, so a second call would see the following one.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val player = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        return player.getStringExtra("id") to player.getStringExtra("episode_id")
    }

    /** Runs the main looper until done, for up to twenty seconds: a screen's loads are slow on a busy machine. */
    private fun waitFor(done: () -> Boolean) = repeat(2) { if (!done()) settleUntil(done) }

    // -------- What the screen shows, and taps on it --------

    /** Whether the bottom bar's tab with this label is the selected one. */
    private fun selected(activity: Activity, label: String): Boolean? =
        nodes(activity).lastOrNull { it.config.contains(SemanticsProperties.Selected) && nodes(it).any { n -> text(n) == label } }
            ?.config?.getOrNull(SemanticsProperties.Selected)
}

/*
 * Walks a new account through the favourites tab of the main screen. It checks the empty view,
 * then the Explore button leading back home, then marking the first film as a favourite from its
 * details screen. Finally the tab must show that single card. Each step waits either on what the
 * screen shows or on the server's favourites for the account.
 */
package com.talravia.dalvivio.features.main_app.favorites

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talravia.dalvivio.ReplacementServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest : ReplacementServerTest() {

    @Test
    fun theEmptyFavouritesLeadHomeAndAFilmMadeFavouriteInItsDetailsShowsInTheTab() {
        val (main, id) = signInToMain("+201055555555")
        settleUntil { "Favorites" in shown(main) }
        click(main, "Favorites")
        // A new account has none: the empty view tells how to add some, and its button goes home.
        settleUntil { "No favourites yet" in shown(main) }
        assertTrue(shown(main).containsAll(listOf("No favourites yet", "Add the contents you like to find them here", "Explore")))
        click(main, "Explore")
        settleUntil { "Films 1" in shown(main) }

        click(main, "Films 1")
        settleUntil { "Play now" in shown(main) }
        // Several clickable nodes may contain the favourite icon. The last one found is tapped, by
        // invoking its click action directly.
        nodes(main).last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("favouriteIcon") } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The film opened as "Films 1" is content 101 on the server.
        settleUntil { server.catalogue.favourites[id]?.contains(101) == true }
        main.onBackPressedDispatcher.onBackPressed()
        settleUntil { "Favorites" in shown(main) }
        click(main, "Favorites")
        // The tab lists the film's card, and the empty view is gone.
        settleUntil { "Favourites" in shown(main) && "No favourites yet" !in shown(main) }
        // The grid is the first node that can scroll to an index, and its one clickable node is
        // the single card.
        val grid = nodes(main).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        assertEquals(1, nodes(grid).count { it.config.contains(SemanticsActions.OnClick) })
    }
}

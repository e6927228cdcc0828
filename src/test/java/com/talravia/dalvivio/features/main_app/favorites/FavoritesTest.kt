package com.talravia.dalvivio.features.main_app.favorites

import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import comments.ToggleItemFavorite
import favorites.ui.ReloadFavoritesEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class FavoritesTest : ReplacementServerTest() {

    @Test
    fun aContentAddedToFavouritesAndRemovedAgainShowsInTheListThenLeavesIt() {
        val id = server.register("+201055555555", "fav-pass")
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val password = ViewModelProvider(auth)[PasswordViewModel::class.java]
        password.preferencesHelper.setPhoneNumber("+201055555555")
        password.sendEvent(SubmitPasswordEvent("fav-pass"))
        settleUntil { password.preferencesHelper.getUser()?.id == id }

        val activity = Robolectric.buildActivity(UserHistoryActivity::class.java).setup().get()
        val details = ViewModelProvider(activity)[DetailsViewModel::class.java]
        val favorites = ViewModelProvider(activity)[FavoritesViewModel::class.java]
        fun reloadedList(): List<String> {
            favorites.sendEvent(ReloadFavoritesEvent.instance)
            settleUntil { favorites.state.value.favorites != null }
            return favorites.state.value.favorites!!.map { (it as VideoModel).id }
        }

        details.sendEvent(ToggleItemFavorite("105", true))
        settleUntil { server.catalogue.favourites[id]?.contains(105) == true }
        assertEquals(listOf("105"), reloadedList())

        details.sendEvent(ToggleItemFavorite("105", false))
        settleUntil { server.catalogue.favourites[id]?.contains(105) == false }
        assertEquals(emptyList<String>(), reloadedList())
        assertTrue(favorites.state.value.emptyViewVisibility)
    }
}

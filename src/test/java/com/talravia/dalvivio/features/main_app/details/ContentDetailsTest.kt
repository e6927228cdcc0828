/*
 * Drives DetailsViewModel directly, asking for a content's details by id and comparing the loaded
 * state with the server's catalogue. An activity is built only to own the model, and no one signs
 * in. One test checks a series' name, episodes and cast. The other checks that a failed load
 * clears what was shown and ends loading.
 */
package com.talravia.dalvivio.features.main_app.details

import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import comments.GetContentDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentDetailsTest : ReplacementServerTest() {

    @Test
    fun aSeriesDetailsLoadWithItsEpisodesAndCast() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[DetailsViewModel::class.java]
        // The expected values come from the catalogue's own record of series 203, so the
        // assertions follow whatever the server holds.
        val series = server.catalogue.content(203)!!

        model.sendEvent(GetContentDetails("203"))
        settleUntil { model.state.value.content != null }

        val content = model.state.value.content!!
        assertFalse(model.state.value.loading)
        assertEquals("203", content.id)
        assertEquals(series.title, content.contentName)
        assertFalse(content.isFilm())
        // The catalogue's episode ints, turned into strings, must equal the loaded episode ids in
        // the same order.
        assertEquals(series.episodes.map { it.toString() }, content.episodes!!.map { it.id })
        assertEquals("${series.title} episode 2", content.episodes!![1].name)
        assertEquals(series.cast, content.cast)
    }

    @Test
    fun anUnknownContentEndsLoadingWithNoDetails() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[DetailsViewModel::class.java]

        // Loading 105 first means the later null content comes from the failed load, not from the
        // model's initial state.
        model.sendEvent(GetContentDetails("105"))
        settleUntil { model.state.value.content != null }

        // The server has no content 999: the failed load drops the shown details and ends loading.
        model.sendEvent(GetContentDetails("999"))
        settleUntil { model.state.value.content == null && !model.state.value.loading }
        assertFalse(model.state.value.loading)
        assertNull(model.state.value.content)
    }
}

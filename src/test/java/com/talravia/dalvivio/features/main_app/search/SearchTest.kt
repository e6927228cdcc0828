/*
 * Exercises the search view model against the test server. The cases are a keyword search with the
 * side effect of tapping a result, an empty result, a backend host that does not resolve, and two
 * searches answered out of order. searchModel points the app at a backend address through a system
 * property before building a host activity. Side effects are collected on a main-dispatcher scope
 * that each test cancels at its end. The out-of-order case puts a local HttpServer relay between
 * the app and the server, so one request can be held and answered after the newer one.
 */
package com.talravia.dalvivio.features.main_app.search

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.mvi.EmptyState
import app.search.OnSearchItemClicked
import app.search.SearchByKeyword
import app.search.ToDetailsScreen
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class SearchTest : ReplacementServerTest() {

    /**
     * The search view model of a screen the app builds; the app's graph takes [backend] as the backend
     * address when the application is made here (a test with the application loaded lazily).
     */
    private fun searchModel(backend: String = server.url): SearchViewModel {
        // The property is set before buildActivity because it is read while the graph is built.
        // The finally restores the server's url even if building throws.
        System.setProperty("dalvivio.backend", backend)
        try {
            val activity = Robolectric.buildActivity(UserHistoryActivity::class.java).setup().get()
            return ViewModelProvider(activity)[SearchViewModel::class.java]
        } finally {
            System.setProperty("dalvivio.backend", server.url)
        }
    }

    @Test
    fun aKeywordFindsTheMatchingContentsAndAResultOpensItsDetails() {
        val model = searchModel()
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Collection starts before any event is sent, so the one-time effect from the click is not
        // missed.
        scope.launch { model.sideEffectFlow.collect { effects += it } }

        // "Series 1" is in the titles of series 1, 10, 11 and 12 of the catalogue.
        model.sendEvent(SearchByKeyword("series 1"))
        settleUntil { model.state.value.keyWordSearchResults != null }
        val ids = model.state.value.keyWordSearchResults!!.data.map { it.id }
        // The lowercase keyword still finds the titles, which come back as string ids in the order
        // 201, 210, 211, 212.
        assertEquals(listOf("201", "210", "211", "212"), ids)
        assertTrue(!model.state.value.emptyViewVisibility)

        model.sendEvent(OnSearchItemClicked(ids[0]))
        settleUntil { effects.isNotEmpty() }
        // single() makes the assertion fail if the click produced more than one effect.
        assertEquals(ToDetailsScreen("201"), effects.single())
        scope.cancel()
    }

    @Test
    fun aKeywordWithNoMatchShowsTheEmptyView() {
        val model = searchModel()
        model.sendEvent(SearchByKeyword("no such title"))
        settleUntil { model.state.value.keyWordSearchResults != null }
        assertEquals(emptyList<Any>(), model.state.value.keyWordSearchResults!!.data)
        assertTrue(model.state.value.emptyViewVisibility)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theFirstResultsStopLoadingWhenTheBackendHostIsUnknown() {
        // The host does not resolve: the request for the first results fails with UnknownHostException.
        val model = searchModel("http://nothing.invalid/")
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { model.sideEffectFlow.collect { effects += it } }

        // The screen is sent its empty state, and the load ends.
        settleUntil { effects.isNotEmpty() }
        // The empty state must be the only effect sent, and loading must be false afterwards.
        assertEquals(EmptyState, effects.single())
        assertFalse(model.state.value.loading)
        scope.cancel()
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun anEarlierSearchAnsweredLastLeavesTheNewerKeywordsResults() {
        // A relay before the server holds the request for "films" until the test answers it.
        val held = AtomicReference<HttpExchange>()
        // Port 0 lets the system pick a free port, which is read back from relay.address to build
        // the backend url.
        val relay = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Requests whose raw query contains query=films are stored unanswered. Every other
        // request, including the "series 1" search, is forwarded to the server at once. orEmpty
        // covers a request with no query.
        relay.createContext("/") { ex -> if ("query=films" in ex.requestURI.rawQuery.orEmpty()) held.set(ex) else forward(ex) }
        relay.start()
        val model = searchModel("http://127.0.0.1:${relay.address.port}/")

        model.sendEvent(SearchByKeyword("films"))
        // Waiting until the films request is held ensures it was sent before the second search, so
        // the older search is the one answered last.
        settleUntil { held.get() != null }
        model.sendEvent(SearchByKeyword("series 1"))
        settleUntil { model.state.value.keyword == "series 1" }
        // "films" is answered last (unless the app dropped its call). Once the app's client runs no call
        // to the relay (OkHttp names a thread after the call it runs), the newer search still shows.
        runCatching { forward(held.get()) }
        // runCatching lets the test go on even if answering the held exchange throws. The wait
        // then ends once no thread named after a call to the relay's port is left.
        settleUntil { Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http://127.0.0.1:${relay.address.port}") } }
        // Idling the main looper runs any state update posted from the late answer before the
        // keyword and results are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("series 1", model.state.value.keyword)
        assertEquals(listOf("201", "210", "211", "212"), model.state.value.keyWordSearchResults!!.data.map { it.id })
        // stop(0) closes the relay without waiting for exchanges still open.
        relay.stop(0)
    }

    /** Answers a relayed request with the server's answer to it. */
    private fun forward(ex: HttpExchange) {
        // The relayed path and query are resolved against the server's url and fetched with a GET,
        // so the server sees the request the app made.
        val answer = URL(URL(server.url), ex.requestURI.toString()).readBytes()
        ex.sendResponseHeaders(200, answer.size.toLong())
        ex.responseBody.use { it.write(answer) }
    }
}

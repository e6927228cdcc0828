/*
 * Gives app tests a running replacement server and the tools to drive the app under Robolectric.
 * The server starts once per test class, and its address goes into system properties. Before each
 * test the Compose dispatcher is woken again and new Compose roots are recorded. Tests then start
 * screens, sign in or launch already signed in, and call settleUntil, which moves the main
 * looper's clock on, lays out the recorded roots and polls a condition. The semantics helpers read
 * and tap what Compose screens show.
 */
package com.talravia.dalvivio

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.ExperimentalComposeUiApi
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.ReplacementServer
import com.google.gson.JsonObject
import androidx.lifecycle.ViewModelProvider
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.MainActivity
import org.robolectric.Robolectric
import passwordflow.SubmitPasswordEvent
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import android.content.Intent
import app.prefs.PreferencesHelperImp
import com.talravia.dalvivio.domain.UserModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * Base of the tests that run the app against the replacement server: the server starts, and the
 * backend address points at it, before the application builds its graph.
 */
abstract class ReplacementServerTest {
    companion object {
        /**
         * Shared by every test in a class and reached by subclasses through the companion; it
         * exists only after startServer has run.
         */
        lateinit var server: ReplacementServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ReplacementServer().start()
            // The properties can be set only once the server has started, because its address is
            // known only then.
            System.setProperty("dalvivio.backend", server.url)
            System.setProperty("tpay.lookup", server.url)
            System.setProperty("gameball.backend", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared after stopping, so a later test class never sees the address of a stopped
            // server.
            System.clearProperty("dalvivio.backend")
            System.clearProperty("tpay.lookup")
            System.clearProperty("gameball.backend")
        }
    }

    /**
     * Compose keeps one UI dispatcher per main thread for the whole run, while Robolectric clears the
     * main looper and the choreographer between tests: a task or frame the dispatcher was waiting
     * for can be dropped, and later screens would get no frames. Its callback is posted again.
     * The main choreographer's dropped frame may still count as scheduled: then no frame comes, and
     * each new window's traversal barrier holds back every other message. It may schedule again.
     */
    @Before
    fun restartComposeDispatcher() {
        // Resetting the private mFrameScheduled flag lets the next frame request schedule a frame.
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(Choreographer.getInstance(), false)
        val dispatcher = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
        // The private dispatchCallback serves as both a frame callback and a runnable. It is
        // posted both ways, so it wakes the dispatcher whichever kind of wake-up it was waiting
        // for.
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
    }

    /** The Compose roots the app makes, as Compose's own test harness registers them. */
    protected val composeRoots = mutableListOf<ViewRootForTest>()

    @Before
    fun registerComposeRoots() {
        // JUnit makes a new test instance for each test, so the callback is set again each time to
        // fill this test's own list.
        ViewRootForTest.onViewCreatedCallback = { composeRoots += it }
    }

    /**
     * Lays out the Compose roots as a drawn frame would: Robolectric draws no window, so a layout that
     * Compose asks for with a redraw alone (a list's new rows, in a screen whose size stays) would not run.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOutComposeRoots() = composeRoots.filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }

    /** A registered, paid account signed in through the password screen, and the main activity it opens. */
    protected fun signInToMain(phone: String): Pair<MainActivity, Int> {
        val id = server.register(phone, "pw-1")
        server.setPaid(id)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // Taken from the authentication activity's own store, so it is scoped to that activity.
        val model = ViewModelProvider(auth)[PasswordViewModel::class.java]
        // The phone number goes into preferences first, because the submit event carries only the
        // password.
        model.preferencesHelper.setPhoneNumber(phone)
        model.sendEvent(SubmitPasswordEvent("pw-1"))
        // Sign-in counts as done once the stored user has the registered id and the screen is no
        // longer loading.
        settleUntil { model.preferencesHelper.getUser()?.id == id && !model.state.value.loading }
        AuthActivityCallback(auth, 1).invoke()
        // The main activity is built from the intent the authentication activity started, and the
        // account id is returned beside it.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get() to id
    }

    /**
     * The app from its launcher for an account of the server that signed in on this device before
     * (the user stored as sign-in stores it); returns the screen the splash opens, and the account.
     * Frames come as the clock moves on, not each one moving the clock on itself: else a spinner's
     * endless frames would keep the looper from ever going idle.
     */
    protected fun launchSignedIn(phone: String, paid: Boolean): Pair<Activity, Int> {
        val id = server.register(phone, "pw-1")
        server.setPaid(id, paid)
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        // The user is stored before launch so that the splash finds an account that is already
        // signed in.
        PreferencesHelperImp(app).setUser(UserModel(id, phone, "EG", "", null, paid, "old", false))
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return opened() to id
    }

    /**
     * Waits for the app to start one of its screens, and starts it as the system would; what it
     * starts of the system's (a permission request, a browser) is passed over.
     */
    protected fun opened(): Activity {
        var next: Intent? = null
        // Each poll removes one started intent; intents without a component, such as the system's,
        // are dropped and polling goes on.
        settleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.component != null }
        return start(next!!)
    }

    /**
     * asSubclass makes a class that is not an activity fail here rather than inside Robolectric.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The TV's side, which is not this app: it asks the server for a pairing code to show. */
    protected fun codeShownOnTv(): String {
        // A plain connection, not the app's client, so the request reaches the server the way
        // another device's would.
        val connection = URL(server.url + "smartTvApp/api/v1/verify").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"deviceId":"tv-1"}""".toByteArray()) }
        val answer = connection.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)) as JsonObject }
        // The answer must carry a pinCode field; without one the test fails here.
        return answer.get("pinCode").asString
    }

    /**
     * Runs the main looper until done, moving its clock on so that delayed work, Compose's frames
     * and navigation's transitions run; fails after a minute, as slow machines need the time.
     */
    protected fun settleUntil(done: () -> Boolean) {
        // Each round sleeps at least 20 ms of real time, so a minute allows at most 3000 rounds.
        // The condition is checked only after that round's layout pass.
        val end = System.nanoTime() + Duration.ofMinutes(1).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            layOutComposeRoots()
            if (done()) return
            // The real sleep lets work on other threads, such as calls to the server, finish
            // between rounds.
            Thread.sleep(20)
        }
        throw AssertionError("not reached within a minute")
    }

    /** Applies what a test typed into a screen and lets it recompose, so a tap that follows reads it. */
    protected fun applyTyping() {
        // Pushes state written outside composition to its observers, so a recomposition is
        // scheduled.
        Snapshot.sendApplyNotifications()
        // Five rounds of 20 ms move the looper's clock on by 100 ms, time for that recomposition
        // and its frame.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    // -------- What a Compose screen shows, and taps on it, through its semantics tree --------

    protected fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A window without a Compose root gives an empty list rather than failing.
     */
    protected fun nodes(activity: Activity): List<SemanticsNode> =
        root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()

    /**
     * Pre-order: each node comes before its children, so results follow the tree's order.
     */
    protected fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A node with several text values joins them with spaces; a node with none gives null.
     */
    protected fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The texts on screen, in order. */
    protected fun shown(activity: Activity): List<String> = nodes(activity).mapNotNull { text(it) }

    /** The text fields on screen, in order. */
    protected fun fields(activity: Activity) = nodes(activity).filter { it.config.contains(SemanticsActions.SetText) }

    /** What the text fields hold, in order. */
    protected fun typed(activity: Activity) = fields(activity).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Swipes a list on screen by [dx], [dy] pixels, again and again until done; [list] picks it from
     * the lists in the tree's order (an outer list before the lists within it).
     */
    protected fun swipeUntil(activity: Activity, dx: Float, dy: Float, list: (List<SemanticsNode>) -> SemanticsNode? = { it.firstOrNull() }, done: () -> Boolean) =
        settleUntil { done() || false.also { list(nodes(activity).filter { it.config.contains(SemanticsActions.ScrollBy) })?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(dx, dy) } }

    /** Taps the last control showing this text. */
    protected fun click(activity: Activity, label: String) =
        nodes(activity).last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> text(n) == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
}

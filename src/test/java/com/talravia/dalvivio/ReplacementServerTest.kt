package com.talravia.dalvivio

import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.ReplacementServer

/**
 * Base of the tests that run the app against the replacement server: the server starts, and the
 * backend address points at it, before the application builds its graph.
 */
abstract class ReplacementServerTest {
    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ReplacementServer().start()
            System.setProperty("dalvivio.backend", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("dalvivio.backend")
        }
    }

    /**
     * Compose keeps one UI dispatcher per main thread for the whole run, while Robolectric clears the
     * main looper and the choreographer between tests: a task or frame the dispatcher was waiting
     * for can be dropped, and later screens would get no frames. Its callback is posted again.
     */
    @Before
    fun restartComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
    }

    /**
     * Runs the main looper until done, moving its clock on so that delayed work, Compose's frames
     * and navigation's transitions run; fails after a minute, as slow machines need the time.
     */
    protected fun settleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofMinutes(1).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached within a minute")
    }

    /** Applies what a test typed into a screen and lets it recompose, so a tap that follows reads it. */
    protected fun applyTyping() {
        Snapshot.sendApplyNotifications()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }
}

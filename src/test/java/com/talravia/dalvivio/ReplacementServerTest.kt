package com.talravia.dalvivio

import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowLooper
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

    /** Runs the main looper, for up to ten seconds, until done. */
    protected fun settleUntil(done: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }
}

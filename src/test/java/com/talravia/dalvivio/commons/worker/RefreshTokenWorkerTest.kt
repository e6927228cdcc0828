/*
 * Checks that launching the splash enqueues the unique periodic RefreshTokenWorker job, and that
 * once a period has passed the job stores a new token the server knows. The test first installs a
 * WorkManager bound to this test's application. It then drives the splash until a token is stored.
 * Finally it moves the job's last enqueue time back by the minimum periodic interval and asks
 * WorkManager to reschedule, which lets the job run and replace the token.
 */
package com.talravia.dalvivio.commons.worker

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.prefs.PreferencesHelperImp
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RefreshTokenWorkerTest : ReplacementServerTest() {

    @Test
    fun theSplashSchedulesTheRenewalAndAPeriodLaterANewTokenIsStored() {
        val app = RuntimeEnvironment.getApplication() as DalvivioApp
        // WorkManager keeps its instance in a static field, which an earlier test's application may
        // hold; this test's application gets its own, as WorkManager's test helper does.
        val config = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val prefs = PreferencesHelperImp(app)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settleUntil { prefs.authToken != null }
        val first = prefs.authToken
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RefreshTokenWorker.WORK_NAME).get()
        // single() fails unless exactly one work item is under the unique name, so a second
        // enqueue would also fail the test.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)

        // A period passes: the work's enqueue time moves a period back and WorkManager schedules
        // again, as its test driver does (WorkManager reads the wall clock, which the test can't move).
        val manager = WorkManagerImpl.getInstance(app)
        // The database write and the reschedule run on their own thread. join blocks until both
        // finish, so the wait below starts only after rescheduling.
        thread {
            manager.workDatabase.workSpecDao().setLastEnqueuedTime(work.single().id.toString(), System.currentTimeMillis() - PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS)
            manager.rescheduleEligibleWork()
        }.join()
        settleUntil { prefs.authToken != first }
        assertNotEquals(first, prefs.authToken)
        // A changed token alone isn't enough: it must also be a key in the server's tokens map.
        assertTrue(server.tokens.containsKey(prefs.authToken))
    }
}

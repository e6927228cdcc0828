/*
 * Runs one of many unrelated actions on a single target object, with kind choosing the branch, so
 * that one Runnable class can be posted to handlers, executors or views. Each branch casts target
 * to the type it expects, so a kind paired with the wrong target fails with ClassCastException
 * only when run. Some branches post this same instance again: kind 4 hands it to the scheduler's
 * backend, and kind 17 reposts it on each animation frame, so one object may run many times. Kind
 * 6 first removes its own pending posts.
 */
package tasks

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.L_2
import auth.SignOutCallback
import autoscroll.ListAutoScroller
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.C_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api.Client
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drag.DragController
import drawable.ContainerDrawable
import logging.TaskLog
import scheduler.ScheduledQueue
import scheduler.ScheduledTask
import scheduler.TaskScheduler
import wakelock.WakeLockHolder
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

// Shared Runnable: [kind] selects which action is run on [target].
class TaskDispatcher(val kind: Int, val target: Any?) : Runnable {

    /**
     * Calls release once. If the lock still reports held afterwards, it sets count to 1 and calls
     * releaseHeld, so a lock acquired several times is still dropped. Both checks run under
     * wakeLock.lock, so no other holder can change the state between them.
     */
    private fun forceReleaseWakeLock() {
        val wakeLock = target as WakeLockHolder
        synchronized(wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                wakeLock.release()
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1
                    wakeLock.releaseHeld()
                }
            }
        }
    }

    private fun rebindBinding() {
        // This lock is the dispatcher itself, not the target, so it only orders this write against
        // other blocks locked on the same dispatcher.
        synchronized(this) {
            (target as androidx.databinding.c_2).c = false
        }
        // drain the reference queue
        while (androidx.databinding.c_2.j.poll() != null) {}
        // When the view in d is detached, it removes the shared listener k before adding it back,
        // so the listener is never registered twice. It then returns without calling M. When the
        // view is attached, M runs at once.
        if (!(target as androidx.databinding.c_2).d.isAttachedToWindow) {
            val root: View = target.d
            val listener: androidx.databinding.b_2 = androidx.databinding.c_2.k
            root.removeOnAttachStateChangeListener(listener)
            target.d.addOnAttachStateChangeListener(listener)
            return
        }
        target.M()
    }

    @Suppress("UNCHECKED_CAST")
    private fun postPendingValue() {
        val liveData = target as androidx.lifecycle.w_2<Any?>
        // The value in f is read and replaced with the marker k under lock a, so a concurrent
        // write after this point stores a new pending value rather than being lost. g then
        // receives the value outside the lock.
        val pending = synchronized(liveData.a) {
            val value = liveData.f
            liveData.f = androidx.lifecycle.w_2.k
            value
        }
        liveData.g(pending)
    }

    override fun run() {
        when (kind) {
            0 -> (target as ClientConnection).handlePosted()
            1 -> {
                // The client is reached through the callback's connection, and its runtime class
                // name opens the disconnect message.
                val client: Client = ((target as SignOutCallback).connection as ClientConnection).client
                client.d(client.javaClass.name + " disconnecting because it was signed out.")
            }
            2 -> (target as ConnectionHandler).resultListener.onResult(ConnectionResult(4))
            3 -> {
                // The priority is reset to 0 before the wrapped Runnable runs, so it does not
                // inherit whatever priority the pool thread last had.
                android.os.Process.setThreadPriority(0)
                (target as Runnable).run()
            }
            4 -> {
                // run queued tasks until none is left
                while (true) {
                    val scheduler = target as TaskScheduler
                    // Each pass takes one task under the scheduler's lock. The loop ends only when
                    // awaitTaskToRun returns null.
                    val task: ScheduledTask? = synchronized(scheduler) {
                        scheduler.awaitTaskToRun()
                    }
                    if (task == null) {
                        return
                    }
                    val logger: Logger = scheduler.logger
                    val queue: ScheduledQueue = task.queue!!
                    val loggable = logger.isLoggable(Level.FINE)
                    // startNanos is -1 when FINE logging is off. It is then never read, because
                    // every later use checks loggable.
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLog.log(logger, task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (e: Throwable) {
                        try {
                            synchronized(scheduler) {
                                // When a task throws, this runnable is handed back to the backend
                                // before the error is rethrown, so another worker keeps draining
                                // the queue while this thread unwinds. The finally block logs the
                                // failed run, and its duration, before the exception leaves.
                                scheduler.backend.execute(scheduler, this)
                            }
                            throw e
                        } finally {
                            if (loggable) {
                                TaskLog.log(logger, task, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        TaskLog.log(logger, task, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            5 -> forceReleaseWakeLock()
            6 -> {
                val composeView = target as AndroidComposeView
                // Dropping any pending post of this runnable means a burst of schedules replays
                // the stored event only once.
                composeView.removeCallbacks(this)
                val event: MotionEvent? = composeView.G0
                if (event != null) {
                    // Tool type 3 is a mouse. A mouse event is not replayed after
                    // ACTION_HOVER_EXIT (10) or ACTION_UP (1). Any other tool is not replayed
                    // after ACTION_UP only.
                    val isMouse = event.getToolType(0) == 3
                    val actionMasked = event.actionMasked
                    if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                        // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are replayed as hover
                        // move (7). Every other action is replayed as ACTION_MOVE (2).
                        val action = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                        composeView.V(event, action, composeView.H0_3, false)
                    }
                }
            }
            7 -> rebindBinding()
            8 -> {
                val dialog = target as androidx.fragment.app.q_2
                dialog.s0.onDismiss(dialog.A0)
            }
            9 -> {
                val fragment = target as Fragment
                if (fragment.H != null) {
                    fragment.l()
                }
            }
            10 -> (target as L_2).y(true)
            11 -> postPendingValue()
            12 -> {
                val listenerTask = target as com.android.billingclient.api.r_2
                val client = listenerTask.b
                // j(0) is called first. The same fixed result B_2.j then goes to q, with 24 and 6,
                // and finally to the listener task's a.
                client.j(0)
                val result = com.android.billingclient.api.B_2.j
                client.q(24, 6, result)
                listenerTask.a(result)
            }
            13 -> {
                val queues = (target as com.google.android.exoplayer2.source.hls.r_2).v
                // Every queue gets s(true). A queue with a non-null session also passes e to that
                // session's b and has h and g set to null, so a second run skips it.
                for (sampleQueue: C_2 in queues) {
                    sampleQueue.s(true)
                    val session: DrmSession? = sampleQueue.h
                    if (session != null) {
                        session.b(sampleQueue.e)
                        sampleQueue.h = null
                        sampleQueue.g = null
                    }
                }
            }
            14 -> {
                val e = IOException("TIMEOUT")
                // The TIMEOUT exception goes to c. The warning is logged only when c returns true.
                if ((target as com.google.android.gms.tasks.a_2).c(e)) {
                    Log.w("Rpc", "No response")
                }
            }
            15 -> {
                val settler = target as StateSettler
                // isPosted is cleared first, so settle can post this runnable again in the same
                // pass.
                settler.isPosted = false
                val behavior = settler.behavior as BottomSheetBehavior<*>
                val dragController: DragController? = behavior.M
                // If the drag controller is still settling, settle is called again for the same
                // targetState. Otherwise, J(targetState) runs only while behavior.L equals 2.
                if (dragController != null && dragController.continueSettling()) {
                    settler.settle(settler.targetState)
                } else if (behavior.L == 2) {
                    behavior.J(settler.targetState)
                }
            }
            16 -> {
                val drawable = target as ContainerDrawable
                drawable.animate(true)
                drawable.invalidateSelf()
            }
            17 -> {
                val autoScroller = target as ListAutoScroller
                if (autoScroller.animating) {
                    val needsReset = autoScroller.needsReset
                    val scroller = autoScroller.scroller
                    if (needsReset) {
                        // A pending reset restarts the ramp at the current time with no stop time.
                        // stopValue becomes 0.5.
                        autoScroller.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.lastUpdateTime = now
                        scroller.stopValue = 0.5f
                    }
                    // && binds tighter than ||. Animation stops when a stop time is set and now is
                    // past stopTime plus rampDownDuration, or when the list can't scroll at all.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.canScroll()) {
                        autoScroller.animating = false
                    } else {
                        val needsCancel = autoScroller.needsCancel
                        val scrollTarget: View = autoScroller.target
                        if (needsCancel) {
                            autoScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // cancel any touch in progress on the target
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            scrollTarget.onTouchEvent(event)
                            event.recycle()
                        }
                        if (scroller.lastUpdateTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(currentAnimationTimeMillis)
                        val elapsed = currentAnimationTimeMillis - scroller.lastUpdateTime
                        scroller.lastUpdateTime = currentAnimationTimeMillis
                        // The factor 4v(1 − v) peaks at 1 when v is 0.5. For example, 16 ms
                        // elapsed, v = 0.5 and velocityY = 2 give 16 × 1 × 2 = 32 pixels. With v =
                        // 0.25 the factor is 0.75, giving 24. toInt truncates toward zero.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocityY).toInt()
                        autoScroller.listView.scrollListBy(delta)
                        // Reposting on the next animation frame keeps the scroll going until a
                        // later run sets animating to false.
                        scrollTarget.postOnAnimation(this)
                    }
                }
            }
            else -> (target as DragController).setDragState(0)
        }
    }
}

/*
 * Implements a reel view's detach listener and a SynchronizationGuard critical section in one
 * class. The kind value picks the branch in execute(), and target is cast to whatever type that
 * branch needs.
 */
package app.home.ui

import com.talravia.reels.ui.DalvivioReelView
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import kotlin.jvm.internal.Ref
import scheduling.ContextScheduler
import scheduling.PendingTask

// kind selects the work done by execute(); onDetach expects target to be the play-state flag
class ReelCallback(
    val kind: Int,
    val target: Any
) : DalvivioReelView.OnDetachFromWindowListener, SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        return when (kind) {
            1 -> (target as ClientHealthMetricsStore).f()
            2 -> (target as EventStore).g()
            // Kind 3 runs the task's action and returns null, as does the default branch.
            3 -> {
                (target as PendingTask).action.run()
                null
            }
            else -> {
                // Any kind other than 1, 2 or 3 lands here and needs target to be a
                // ContextScheduler. Each active context is passed to workScheduler.schedule with
                // 1, and a target of the wrong type throws ClassCastException.
                val contextScheduler = target as ContextScheduler
                contextScheduler.store.activeContexts().forEach {
                    contextScheduler.workScheduler.schedule(it, 1)
                }
                null
            }
        }
    }

    /**
     * This has the same effect as the detach listener that ReelViewFactory sets on its playState.
     */
    override fun onDetach() {
        val playState = target as Ref.BooleanRef
        playState.element = false
    }
}

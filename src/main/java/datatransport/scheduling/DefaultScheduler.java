/*
 * Implements Scheduler by pushing each schedule call onto the injected Executor as an r_2 task.
 * That task captures this scheduler together with the transport context, callback and event. The
 * backend registry, work scheduler, event store and synchronization guard are set once in the
 * constructor and never reassigned, and schedule itself reads none of them. Log output goes under
 * v_2's class name rather than this class's.
 */
package datatransport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.i_2;
import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.v_2;
import com.google.android.exoplayer2.source.r_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(v_2.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public final void schedule(final j transportContext, final i_2 event, final TransportScheduleCallback callback) {
        // r_2 receives the context, callback and event in that order, unlike schedule's own
        // parameter order, followed by the constant 1.
        executor.execute((new r_2(this, transportContext, callback, event, 1)));
    }
}

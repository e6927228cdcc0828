/*
 * Dagger-style factory that builds a fresh DefaultScheduler on every get call, pulling the
 * executor, backend registry, work scheduler, event store and guard from their providers at that
 * moment. Each provider result is cast to the matching constructor parameter type. A provider that
 * yields the wrong type therefore fails with ClassCastException inside get, not when the factory
 * is constructed.
 */
package datatransport.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.w_2;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Factory {
    public final Provider executorProvider;
    public final Provider registryProvider;
    /**
     * Typed as w_2 rather than a plain Provider, but read the same way in get, through its get
     * method and a cast.
     */
    public final w_2 workSchedulerProvider;
    public final Provider eventStoreProvider;
    public final Provider guardProvider;

    public DefaultSchedulerFactory(Provider executorProvider, Provider registryProvider, w_2 workSchedulerProvider, Provider eventStoreProvider, Provider guardProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get() {
        return new DefaultScheduler((Executor) executorProvider.get(), (BackendRegistry) registryProvider.get(), (WorkScheduler) workSchedulerProvider.get(), (EventStore) eventStoreProvider.get(), (SynchronizationGuard) guardProvider.get());
    }
}

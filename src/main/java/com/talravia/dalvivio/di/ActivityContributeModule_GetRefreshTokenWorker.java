/*
 * Registers a subcomponent for RefreshTokenWorker and adds its factory to the same class-keyed
 * injector map that the screens use. The map key is just a class, so a worker can be injected this
 * way as well as an activity or fragment.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.commons.worker.RefreshTokenWorker;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetRefreshTokenWorker.RefreshTokenWorkerSubcomponent.class)
public abstract class ActivityContributeModule_GetRefreshTokenWorker {

    private ActivityContributeModule_GetRefreshTokenWorker() {
    }

    @Binds
    @IntoMap
    @ClassKey(RefreshTokenWorker.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefreshTokenWorkerSubcomponent.Factory builder);

    @Subcomponent
    public interface RefreshTokenWorkerSubcomponent extends AndroidInjector<RefreshTokenWorker> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RefreshTokenWorker> {}
    }
}

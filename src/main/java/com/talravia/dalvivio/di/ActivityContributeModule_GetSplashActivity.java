/*
 * Wires SplashActivity into class-keyed injection. The subcomponent's factory is bound into the
 * injector map, and looking up SplashActivity.class returns the factory that builds a per-activity
 * subcomponent to inject its fields.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityContributeModule_GetSplashActivity {

    private ActivityContributeModule_GetSplashActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    /**
     * The subcomponent declares no modules of its own, so it can only use bindings visible from
     * its parent component.
     */
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SplashActivity> {}
    }
}

/*
 * Declares a subcomponent for SettingsFragment and puts its factory into the class-keyed injector
 * map. The subcomponent is created from that factory and then injects the members of one
 * SettingsFragment instance.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.more.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class ActivityContributeModule_GetSettingsFragment {

    private ActivityContributeModule_GetSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        /**
         * The factory's only job is create(fragment). The fragment is bound into the new
         * subcomponent, so its bindings can depend on that instance.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}

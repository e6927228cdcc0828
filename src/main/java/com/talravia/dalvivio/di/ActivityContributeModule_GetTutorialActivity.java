/*
 * Declares a subcomponent for TutorialActivity and registers its factory in the class-keyed
 * injector map. Injecting a TutorialActivity resolves the factory by class, creates a subcomponent
 * bound to that instance and fills its injected members.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetTutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityContributeModule_GetTutorialActivity {

    private ActivityContributeModule_GetTutorialActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Factory builder);

    /**
     * The subcomponent extends AndroidInjector<TutorialActivity>, so its inject method accepts
     * only this activity type.
     */
    @Subcomponent
    public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
    }
}

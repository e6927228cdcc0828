/*
 * Contributes a subcomponent for TermsAndConditionsFragment and adds its factory to the multibound
 * injector map under the fragment's class. A dispatching injector can then create the subcomponent
 * for a given fragment instance and inject it.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.more.terms.TermsAndConditionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetTermsAndConditionsFragment.TermsAndConditionsFragmentSubcomponent.class)
public abstract class ActivityContributeModule_GetTermsAndConditionsFragment {

    private ActivityContributeModule_GetTermsAndConditionsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TermsAndConditionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsAndConditionsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TermsAndConditionsFragmentSubcomponent extends AndroidInjector<TermsAndConditionsFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<TermsAndConditionsFragment> {}
    }
}

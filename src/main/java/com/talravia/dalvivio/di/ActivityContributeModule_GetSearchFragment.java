/*
 * Contributes a subcomponent for SearchFragment and maps SearchFragment.class to its factory. An
 * injector that looks up the fragment's runtime class can then build the subcomponent and inject
 * the fragment.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.search.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetSearchFragment.SearchFragmentSubcomponent.class)
public abstract class ActivityContributeModule_GetSearchFragment {

    private ActivityContributeModule_GetSearchFragment() {
    }

    /**
     * The entry is keyed by the exact class. A subclass of SearchFragment would need its own key
     * to be found.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SearchFragment> {}
    }
}

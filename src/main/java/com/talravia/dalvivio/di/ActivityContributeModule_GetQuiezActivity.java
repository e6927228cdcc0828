/*
 * Registers a Dagger Android subcomponent for QuizesActivity and adds its factory to the
 * multibound injector map under the activity's class, so that a dispatching injector can find that
 * entry and inject the activity's fields.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.quizes.QuizesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetQuiezActivity.QuizesActivitySubcomponent.class)
public abstract class ActivityContributeModule_GetQuiezActivity {

    /**
     * The private constructor keeps the class as a holder for abstract bindings that nothing
     * instantiates.
     */
    private ActivityContributeModule_GetQuiezActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuizesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuizesActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface QuizesActivitySubcomponent extends AndroidInjector<QuizesActivity> {

        /**
         * Dagger implements this factory. Each create(instance) call builds a new subcomponent
         * bound to that one QuizesActivity.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QuizesActivity> {}
    }
}

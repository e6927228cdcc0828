/*
 * Contributes SignUpScreen to Dagger Android injection by declaring a subcomponent for it and
 * mapping SignUpScreen.class to that subcomponent's factory in the injector map.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributeModule_GetSignUpScreen.SignUpScreenSubcomponent.class)
public abstract class ActivityContributeModule_GetSignUpScreen {

    private ActivityContributeModule_GetSignUpScreen() {
    }

    /**
     * Keying by SignUpScreen.class is what lets the injector map an instance's runtime class to
     * this factory. An unmapped class has no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpScreenSubcomponent.Factory builder);

    @Subcomponent
    public interface SignUpScreenSubcomponent extends AndroidInjector<SignUpScreen> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SignUpScreen> {}
    }
}

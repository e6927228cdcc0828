/*
 * Produces a RegisterNewViewModelImp for Dagger by constructing it with no arguments and then
 * field-injecting a Context and a RegisterNewNetworkImp. The two values are pulled from their
 * providers in a fixed order, context first and the network object second. Each provider is called
 * once per get.
 */
package com.talravia.dalvivio.view.auth.registerNew;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNewViewModelImp_Factory implements Factory<RegisterNewViewModelImp> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterNewNetworkImp> registerNewNetworkImpProvider;

  public RegisterNewViewModelImp_Factory(Provider<Context> contextProvider,
      Provider<RegisterNewNetworkImp> registerNewNetworkImpProvider) {
    this.contextProvider = contextProvider;
    this.registerNewNetworkImpProvider = registerNewNetworkImpProvider;
  }

  @Override
  public RegisterNewViewModelImp get() {
    // The fields are assigned after the constructor returns, so context and registerNewNetworkImp
    // are still null during construction. Every call returns a new view model.
    RegisterNewViewModelImp instance = newInstance();
    RegisterNewViewModelImp_MembersInjector.injectContext(instance, contextProvider.get());
    RegisterNewViewModelImp_MembersInjector.injectRegisterNewNetworkImp(instance, registerNewNetworkImpProvider.get());
    return instance;
  }

  public static RegisterNewViewModelImp_Factory create(Provider<Context> contextProvider,
      Provider<RegisterNewNetworkImp> registerNewNetworkImpProvider) {
    return new RegisterNewViewModelImp_Factory(contextProvider, registerNewNetworkImpProvider);
  }

  public static RegisterNewViewModelImp newInstance() {
    return new RegisterNewViewModelImp();
  }
}

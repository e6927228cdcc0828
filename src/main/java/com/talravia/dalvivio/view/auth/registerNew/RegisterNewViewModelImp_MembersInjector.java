/*
 * Injects the context and registerNewNetworkImp fields of a RegisterNewViewModelImp. The factory
 * in this package uses the static setters right after it builds the object, whereas injectMembers
 * fills an existing instance. Both paths set the context before the network object.
 */
package com.talravia.dalvivio.view.auth.registerNew;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNewViewModelImp_MembersInjector implements MembersInjector<RegisterNewViewModelImp> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterNewNetworkImp> registerNewNetworkImpProvider;

  public RegisterNewViewModelImp_MembersInjector(Provider<Context> contextProvider,
      Provider<RegisterNewNetworkImp> registerNewNetworkImpProvider) {
    this.contextProvider = contextProvider;
    this.registerNewNetworkImpProvider = registerNewNetworkImpProvider;
  }

  public static MembersInjector<RegisterNewViewModelImp> create(
      Provider<Context> contextProvider,
      Provider<RegisterNewNetworkImp> registerNewNetworkImpProvider) {
    return new RegisterNewViewModelImp_MembersInjector(contextProvider, registerNewNetworkImpProvider);
  }

  /**
   * Calls get once per provider per call. If the network provider throws, the context has already
   * been assigned.
   */
  @Override
  public void injectMembers(RegisterNewViewModelImp instance) {
    injectContext(instance, contextProvider.get());
    injectRegisterNewNetworkImp(instance, registerNewNetworkImpProvider.get());
  }

  /**
   * These are direct field writes, so the fields must be visible to this package, and no null
   * checks are made.
   */
  public static void injectContext(RegisterNewViewModelImp instance, Context context) {
    instance.context = context;
  }

  public static void injectRegisterNewNetworkImp(RegisterNewViewModelImp instance,
      RegisterNewNetworkImp registerNewNetworkImp) {
    instance.registerNewNetworkImp = registerNewNetworkImp;
  }
}

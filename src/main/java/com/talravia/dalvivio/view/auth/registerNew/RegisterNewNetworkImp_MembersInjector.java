/*
 * Sets the single api field of a RegisterNewNetworkImp from a DalvivioApi2 provider. The factory
 * in this package calls the static injectApi directly after construction, while injectMembers
 * fills objects that were built elsewhere.
 */
package com.talravia.dalvivio.view.auth.registerNew;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNewNetworkImp_MembersInjector implements MembersInjector<RegisterNewNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public RegisterNewNetworkImp_MembersInjector(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RegisterNewNetworkImp> create(Provider<DalvivioApi2> apiProvider) {
    return new RegisterNewNetworkImp_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RegisterNewNetworkImp instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * This is a plain assignment, so a second call replaces the earlier api.
   */
  public static void injectApi(RegisterNewNetworkImp instance, DalvivioApi2 api) {
    instance.api = api;
  }
}

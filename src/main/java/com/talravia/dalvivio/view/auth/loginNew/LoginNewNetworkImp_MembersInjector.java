package com.talravia.dalvivio.view.auth.loginNew;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the DalvivioApi2 field on a LoginNewNetworkImp. The factory uses the static injectApi so that
 * both paths share one assignment.
 */
public final class LoginNewNetworkImp_MembersInjector
    implements MembersInjector<LoginNewNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public LoginNewNetworkImp_MembersInjector(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LoginNewNetworkImp> create(Provider<DalvivioApi2> apiProvider) {
    return new LoginNewNetworkImp_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(LoginNewNetworkImp instance) {
    // Asks the provider once per call. Calling injectMembers again replaces the api.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(LoginNewNetworkImp instance, DalvivioApi2 api) {
    // The field must not be private. Null is accepted.
    instance.api = api;
  }
}

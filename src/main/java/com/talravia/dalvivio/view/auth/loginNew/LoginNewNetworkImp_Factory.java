/*
 * Builds a LoginNewNetworkImp with its no-argument constructor, then sets its DalvivioApi2 field
 * through the members injector's static setter.
 */
package com.talravia.dalvivio.view.auth.loginNew;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewNetworkImp_Factory implements Factory<LoginNewNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public LoginNewNetworkImp_Factory(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginNewNetworkImp get() {
    LoginNewNetworkImp instance = new LoginNewNetworkImp();
    LoginNewNetworkImp_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static LoginNewNetworkImp_Factory create(Provider<DalvivioApi2> apiProvider) {
    return new LoginNewNetworkImp_Factory(apiProvider);
  }

  /**
   * Returns an object whose api field this method does not set; only get or the members injector
   * assign it.
   */
  public static LoginNewNetworkImp newInstance() {
    return new LoginNewNetworkImp();
  }
}

/*
 * Builds a RegisterNewNetworkImp by calling its no-argument constructor and then setting its api
 * field through the members injector, rather than passing the API to the constructor.
 */
package com.talravia.dalvivio.view.auth.registerNew;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNewNetworkImp_Factory implements Factory<RegisterNewNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public RegisterNewNetworkImp_Factory(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Construction must come first and the api field is filled afterwards, so the api is still null
   * while the constructor runs. Each call makes a new object.
   */
  @Override
  public RegisterNewNetworkImp get() {
    RegisterNewNetworkImp instance = newInstance();
    RegisterNewNetworkImp_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static RegisterNewNetworkImp_Factory create(Provider<DalvivioApi2> apiProvider) {
    return new RegisterNewNetworkImp_Factory(apiProvider);
  }

  public static RegisterNewNetworkImp newInstance() {
    return new RegisterNewNetworkImp();
  }
}

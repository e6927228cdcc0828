/*
 * Builds RoomsNetworkImp objects. get calls the no-argument constructor, then sets the api field
 * via RoomsNetworkImp_MembersInjector.injectApi with a DalvivioApi2 from the provider.
 */
package com.talravia.dalvivio.view.rooms;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsNetworkImp_Factory implements Factory<RoomsNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public RoomsNetworkImp_Factory(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RoomsNetworkImp get() {
    RoomsNetworkImp instance = newInstance();
    RoomsNetworkImp_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static RoomsNetworkImp_Factory create(Provider<DalvivioApi2> apiProvider) {
    return new RoomsNetworkImp_Factory(apiProvider);
  }

  /**
   * Returns an object whose api field is still unset; only get fills it.
   */
  public static RoomsNetworkImp newInstance() {
    return new RoomsNetworkImp();
  }
}

/*
 * Sets the api field on an existing RoomsNetworkImp. injectMembers pulls a DalvivioApi2 from its
 * provider and delegates to injectApi, the same static setter RoomsNetworkImp_Factory calls after
 * construction.
 */
package com.talravia.dalvivio.view.rooms;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsNetworkImp_MembersInjector implements MembersInjector<RoomsNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public RoomsNetworkImp_MembersInjector(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RoomsNetworkImp> create(Provider<DalvivioApi2> apiProvider) {
    return new RoomsNetworkImp_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RoomsNetworkImp instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RoomsNetworkImp instance, DalvivioApi2 api) {
    // No null check here; calling again replaces the stored api.
    instance.api = api;
  }
}

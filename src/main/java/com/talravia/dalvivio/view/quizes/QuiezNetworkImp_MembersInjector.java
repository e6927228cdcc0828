/*
 * Sets the api field of an existing QuiezNetworkImp. injectMembers asks the provider for a
 * DalvivioApi2 and passes it to injectApi, which QuiezNetworkImp_Factory also calls after
 * construction.
 */
package com.talravia.dalvivio.view.quizes;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuiezNetworkImp_MembersInjector implements MembersInjector<QuiezNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public QuiezNetworkImp_MembersInjector(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<QuiezNetworkImp> create(Provider<DalvivioApi2> apiProvider) {
    return new QuiezNetworkImp_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(QuiezNetworkImp instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Plain field write with no null check; a later call replaces the earlier value.
   */
  public static void injectApi(QuiezNetworkImp instance, DalvivioApi2 api) {
    instance.api = api;
  }
}

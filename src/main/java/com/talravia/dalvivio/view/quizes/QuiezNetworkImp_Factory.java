/*
 * Builds QuiezNetworkImp objects for Dagger. get creates one with the no-argument constructor,
 * then sets its api field through QuiezNetworkImp_MembersInjector.injectApi, so each object it
 * returns has api filled.
 */
package com.talravia.dalvivio.view.quizes;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuiezNetworkImp_Factory implements Factory<QuiezNetworkImp> {
  private final Provider<DalvivioApi2> apiProvider;

  public QuiezNetworkImp_Factory(Provider<DalvivioApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QuiezNetworkImp get() {
    QuiezNetworkImp instance = newInstance();
    QuiezNetworkImp_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static QuiezNetworkImp_Factory create(Provider<DalvivioApi2> apiProvider) {
    return new QuiezNetworkImp_Factory(apiProvider);
  }

  public static QuiezNetworkImp newInstance() {
    // newInstance alone leaves api unset, so callers using it directly must inject api themselves.
    return new QuiezNetworkImp();
  }
}

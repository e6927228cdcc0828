/*
 * Assigns a DalvivioAPI from its provider to the api field of a SmartTvActivity. injectMembers is
 * the path that goes through the provider, and injectApi is the direct one.
 */
package com.talravia.dalvivio.view.smartTv;

import com.talravia.dalvivio.data.api.DalvivioAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartTvActivity_MembersInjector implements MembersInjector<SmartTvActivity> {
  private final Provider<DalvivioAPI> apiProvider;

  public SmartTvActivity_MembersInjector(Provider<DalvivioAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SmartTvActivity> create(Provider<DalvivioAPI> apiProvider) {
    return new SmartTvActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SmartTvActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SmartTvActivity instance, DalvivioAPI api) {
    // This is a direct field write, so api on SmartTvActivity must be visible to this package and
    // cannot be private.
    instance.api = api;
  }
}

/*
 * Supplies DetailsViewModelFactory objects to Dagger from a DalvivioAPI provider and a
 * PreferencesHelper provider. create just wraps the two providers without calling them. Each get
 * call then draws one value from each provider at that moment and hands both to newInstance, which
 * runs the factory's constructor with the API first and the preferences second.
 */
package com.talravia.dalvivio.view.details;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModelFactory_Factory
    implements Factory<DetailsViewModelFactory> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public DetailsViewModelFactory_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public DetailsViewModelFactory get() {
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static DetailsViewModelFactory_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new DetailsViewModelFactory_Factory(apiProvider, prefProvider);
  }

  public static DetailsViewModelFactory newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new DetailsViewModelFactory(api, pref);
  }
}

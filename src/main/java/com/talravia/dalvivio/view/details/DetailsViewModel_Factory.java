/*
 * Supplies DetailsViewModel objects to Dagger from a DalvivioAPI provider and a PreferencesHelper
 * provider. Storing the providers through create or the constructor resolves nothing. Only get
 * asks each provider for a value, at call time, and passes the pair to newInstance, which calls
 * the view model's two-argument constructor directly.
 */
package com.talravia.dalvivio.view.details;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public DetailsViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public DetailsViewModel get() {
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new DetailsViewModel_Factory(apiProvider, prefProvider);
  }

  public static DetailsViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new DetailsViewModel(api, pref);
  }
}

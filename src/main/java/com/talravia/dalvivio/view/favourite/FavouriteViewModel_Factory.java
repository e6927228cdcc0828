/*
 * Supplies FavouriteViewModel objects to Dagger from a DalvivioAPI provider and a
 * PreferencesHelper provider. create only stores the two providers and fetches nothing. Each get
 * then pulls one value from each provider at call time and passes them to newInstance, which
 * builds the view model with the API as the first argument and the preferences as the second.
 */
package com.talravia.dalvivio.view.favourite;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteViewModel_Factory implements Factory<FavouriteViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public FavouriteViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public FavouriteViewModel get() {
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static FavouriteViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new FavouriteViewModel_Factory(apiProvider, prefProvider);
  }

  public static FavouriteViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new FavouriteViewModel(api, pref);
  }
}

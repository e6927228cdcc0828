/*
 * Supplies HomeViewModel instances: get draws a DalvivioAPI and a PreferencesHelper from its two
 * providers and hands them to newInstance, which constructs the view model.
 */
package com.talravia.dalvivio.view.home;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public HomeViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call builds a new HomeViewModel and asks both providers again, API first.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new HomeViewModel_Factory(apiProvider, prefProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static HomeViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new HomeViewModel(api, pref);
  }
}
